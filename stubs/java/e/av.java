// Stand-in for Retrofit 2 (retrofit2.Retrofit with its Builder): the builder, and after a() (build) the
// object whose a(Class) makes a java.lang.reflect.Proxy for an API interface. Each API call is an rx.Observable
// that, when subscribed, POSTs the url-encoded form (UTF-8) with HttpURLConnection and parses the body
// with Gson into the R of the method's rx.Observable<R>; an IOException or a non-2xx status goes to onError.
//
// THE SETTING: when the system property "appserver.url" is set (e.g. "http://127.0.0.1:8080"), it replaces
// the base url given to the builder (the app gives "https://appserver.example", which resolves nowhere).
// It is read on every call.
package e;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class av {
    private String baseUrl;
    private p converter;
    private ax adapter;
    private com.c.a.ao client;

    /** baseUrl(url) */
    public av a(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    /** addConverterFactory(factory) */
    public av a(p converter) {
        this.converter = converter;
        return this;
    }

    /** addCallAdapterFactory(factory) */
    public av a(ax adapter) {
        this.adapter = adapter;
        return this;
    }

    /** client(client) */
    public av a(com.c.a.ao client) {
        this.client = client;
        return this;
    }

    /** build() */
    public av a() {
        if (baseUrl == null || converter == null || adapter == null) {
            throw new IllegalStateException("base url, converter and call adapter are required");
        }
        if (client == null) {
            client = new com.c.a.ao();
        }
        return this;
    }

    /** create(api) */
    public <T> T a(Class<T> api) {
        return api.cast(Proxy.newProxyInstance(api.getClassLoader(), new Class<?>[] {api},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        switch (method.getName()) {
                            case "equals": return proxy == args[0];
                            case "hashCode": return System.identityHashCode(proxy);
                            default: return api.getName() + " proxy";
                        }
                    }
                    return call(method, args == null ? new Object[0] : args);
                }));
    }

    private rx.Observable<Object> call(Method method, Object[] args) {
        e.a.m path = method.getAnnotation(e.a.m.class);
        if (path == null || method.getAnnotation(e.a.e_2.class) == null) {
            throw new IllegalArgumentException("needs @POST and @FormUrlEncoded: " + method);
        }
        Type type = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
        Map<String, String> headers = new LinkedHashMap<>();
        StringBuilder form = new StringBuilder();
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < args.length; i++) {
            Object value = args[i];
            for (Annotation an : annotations[i]) {
                if (value == null) {
                    continue;
                }
                if (an instanceof e.a.c_2 field) {
                    addField(form, field.a(), value);
                } else if (an instanceof e.a.d_2) {
                    for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                        if (entry.getValue() != null) {
                            addField(form, String.valueOf(entry.getKey()), entry.getValue());
                        }
                    }
                } else if (an instanceof e.a.i header) {
                    headers.put(header.a(), String.valueOf(value));
                }
            }
        }
        String body = form.toString();
        return adapter.a(() -> converter.a(post(path.a(), headers, body), type));
    }

    private static void addField(StringBuilder form, String name, Object value) {
        if (form.length() > 0) {
            form.append('&');
        }
        form.append(URLEncoder.encode(name, StandardCharsets.UTF_8)).append('=')
                .append(URLEncoder.encode(String.valueOf(value), StandardCharsets.UTF_8));
    }

    private String post(String path, Map<String, String> headers, String body) throws IOException {
        String base = System.getProperty("appserver.url", baseUrl);
        String url = base.endsWith("/") && path.startsWith("/") ? base + path.substring(1) : base + path;
        HttpURLConnection c = (HttpURLConnection) URI.create(url).toURL().openConnection();
        try {
            c.setRequestMethod("POST");
            c.setConnectTimeout(10_000);
            c.setReadTimeout(10_000);
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            headers.forEach(c::setRequestProperty);
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            c.setFixedLengthStreamingMode(bytes.length);
            try (OutputStream out = c.getOutputStream()) {
                out.write(bytes);
            }
            int status = c.getResponseCode();
            InputStream in = status >= 400 ? c.getErrorStream() : c.getInputStream();
            String response = "";
            if (in != null) {
                try (in) {
                    response = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
            }
            for (Object interceptor : client.v()) {
                if (interceptor instanceof com.c.a.b.a_2 logger) {
                    logger.b("POST", url, headers, body, status, response);
                }
            }
            if (status < 200 || status >= 300) {
                throw new IOException("HTTP " + status + " from " + url);
            }
            return response;
        } finally {
            c.disconnect();
        }
    }
}
