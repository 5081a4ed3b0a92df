/*
 * Wraps an OkHttp cookie so it can pass through Java serialization when cookies are stored and
 * read back. Both cookie fields are transient, so writeObject writes the cookie's attributes one
 * by one. readObject rebuilds a new cookie from those attributes into clientCookies, and
 * getCookies prefers that rebuilt cookie over the one given to the constructor.
 */
package com.evberex.karrydriver.base.network;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

/**
 * @Function:cookie简单序列化，持久化存储和读取时用到
 */
public class OkHttpCookies implements Serializable {
    private final transient Cookie cookies;
    private transient Cookie clientCookies;

    public OkHttpCookies(Cookie cookies) {
        this.cookies = cookies;
    }

    public Cookie getCookies() {

        Cookie bestCookies = cookies;

        if (clientCookies != null) {
            bestCookies = clientCookies;
        }
        return bestCookies;
    }

    //自定义的序列化方法
    private void writeObject(ObjectOutputStream out) throws IOException {
        // The write order must match the read order in readObject field for field, because the
        // stream carries no field names.
        out.writeObject(cookies.name());
        out.writeObject(cookies.value());
        out.writeLong(cookies.expiresAt());
        out.writeObject(cookies.domain());
        out.writeObject(cookies.path());
        out.writeBoolean(cookies.secure());
        out.writeBoolean(cookies.httpOnly());
        out.writeBoolean(cookies.hostOnly());
        out.writeBoolean(cookies.persistent());
    }


    //自定义的反序列化方法
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {

        String name = (String) in.readObject();
        String value = (String) in.readObject();
        long expiresAt = in.readLong();
        String domain = (String) in.readObject();
        String path = (String) in.readObject();
        boolean secure = in.readBoolean();
        boolean httpOnly = in.readBoolean();
        boolean hostOnly = in.readBoolean();
        // persistent is read to keep the stream aligned but is not passed to the builder.
        boolean persistent = in.readBoolean();
        Cookie.Builder builder = new Cookie.Builder();
        builder = builder.name(name);
        builder = builder.value(value);
        builder = builder.expiresAt(expiresAt);
        // A host-only cookie is rebuilt with hostOnlyDomain so it still matches only that exact
        // host; domain would also let it match subdomains.
        builder = hostOnly ? builder.hostOnlyDomain(domain) : builder.domain(domain);
        builder = builder.path(path);
        builder = secure ? builder.secure() : builder;
        builder = httpOnly ? builder.httpOnly() : builder;
        clientCookies = builder.build();
    }

}
