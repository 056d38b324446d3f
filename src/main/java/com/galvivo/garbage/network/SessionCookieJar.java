/*
 * Keeps a single session cookie in memory for all OkHttp clients: responses may replace it, and
 * requests get it back only when it matches their URL.
 */
package com.galvivo.garbage.network;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class SessionCookieJar implements CookieJar {

    private Cookie sessionCookie = null;

    private static final SessionCookieJar INSTANCE = new SessionCookieJar();

    private SessionCookieJar() {

    }

    public static SessionCookieJar getInstance() {
        return INSTANCE;
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        // The cookie goes only to the hosts and paths it was set for.
        Cookie cookie = sessionCookie;
        // Reading the field once keeps the null check and the match on the same cookie, even if a
        // response replaces it in the meantime.
        return cookie != null && cookie.matches(url) ? Collections.singletonList(cookie) : new ArrayList<Cookie>();
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        if (cookies != null) {
            for (Cookie ck : cookies) {
                // Only the first cookie named UFO-SESSION-ID is kept; responses without one leave
                // the stored cookie as it is.
                if ("UFO-SESSION-ID".equals(ck.name())) {
                    Logger.d("cookie:" + ck.name());
                    sessionCookie = ck;
                    break;
                }
            }
        }
    }

}
