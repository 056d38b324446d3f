package com.galvivo.garbage.common;

/**
 * Package-private empty class with no members.
 */
class Placeholder {

}
