package com.galvivo.garbage.network;

import b.b.a.f;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.A;
import okhttp3.o;
import okhttp3.q;

public class SessionCookieJar implements q {

    /**
     * Only one cookie is kept, shared by every client that uses this singleton; a later match
     * replaces it.
     */
    private o sessionCookie = null;

    private static final SessionCookieJar INSTANCE = new SessionCookieJar();

    private SessionCookieJar() {

    }

    public static SessionCookieJar getInstance() {
        return INSTANCE;
    }

    @Override
    public List<o> a(A url) {
        o cookie = sessionCookie;
        return cookie != null ? Collections.singletonList(cookie) : new ArrayList<o>();
    }

    @Override
    public void a(A url, List<o> cookies) {
        if (cookies != null) {
            for (o ck : cookies) {
                // Only a cookie named UFO-SESSION-ID is stored, and the first match in the list
                // wins.
                if ("UFO-SESSION-ID".equals(ck.a())) {
                    f.a((Object) ("cookie:" + ck.a()));
                    sessionCookie = ck;
                    break;
                }
            }
        }
    }

}
