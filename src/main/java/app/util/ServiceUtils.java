/*
 * Provides static helpers: Guava-style argument, state and null checks, access to the default
 * Firestore instance, a US-locale date format builder, a 32-bit hash scramble, a call dispatcher
 * for an interpreter, a JSON request that reports through a callback, null-safe equality and a
 * toolbar child lookup. The methods are independent and share no state. mainThread is a public
 * static field that none of them reads or writes.
 */
package app.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.internal.firebase_auth_api.b5_2;
import com.google.android.gms.internal.firebase_auth_api.c5_2;
import com.google.android.gms.internal.firebase_auth_api.d5_2;
import com.google.android.gms.internal.firebase_auth_api.zzpz;
import com.google.firebase.firestore.FirebaseFirestore;

import ea.AccountHolder;

import app.paging.snapshot.OfflineSignalLogger;

import com.google.common.base.Preconditions;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import m6.ResponseCallback;

import app.measurement.proto.CallableFunction;
import app.measurement.proto.Identifier;
import app.measurement.proto.Interpreter;
import app.measurement.proto.JsValue;
import app.measurement.proto.Providers;

import org.json.JSONException;

import s8.FirebaseApp;

import z1.CallContext;

public class ServiceUtils {
    public static Thread mainThread;


    // ---------- Simple common checks ----------

    public static void checkArgument(boolean bl, Object obj) {
        // The message object becomes text through String.valueOf only on failure, so a null
        // message reads "null".
        if (!bl) {
            throw new IllegalArgumentException(String.valueOf(obj));
        }
    }

    public static int checkNonNegative(int i) {
        // Zero passes. The value is returned so the check can wrap an expression, e.g. size =
        // checkNonNegative(n).
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        return i;
    }

    public static int checkNonNegativeWithMessage(int i, String string) {
        if (i < 0) {
            throw new IllegalArgumentException(string);
        }
        return i;
    }

    public static <T> T checkNotNull(T t, Object obj) {
        if (t == null) {
            throw new NullPointerException(String.valueOf(obj));
        }
        return t;
    }

    public static void checkState(boolean bl, String string) {
        if (!bl) {
            throw new IllegalStateException(string);
        }
    }

    /**
     * Returns the default Firestore instance, creating and caching it on first use.
     */
    public static final FirebaseFirestore getFirestore(AccountHolder holder) {
        FirebaseApp app = FirebaseApp.getInstance();
        app.checkNotDeleted();
        com.google.firebase.firestore.d_2 component = app.componentRuntime.get(com.google.firebase.firestore.d_2.class);
        Preconditions.checkNotNull(component, "Firestore component is not present.");
        FirebaseFirestore firestore;
        // Lookup and creation happen under the component's monitor, so threads racing on first use
        // get a single instance stored under "(default)", and later calls return it.
        synchronized (component) {
            firestore = component.a.get("(default)");
            if (firestore == null) {
                firestore = FirebaseFirestore.c(component.c, component.b, component.d, component.e, "(default)", component, component.f);
                component.a.put("(default)", firestore);
            }
        }
        return firestore;
    }

    /**
     * Builds a US-locale date/time format from a {@link DateFormat} date style and time style.
     */
    public static DateFormat createDateFormat(int dateStyle, int timeStyle) {
        StringBuilder builder = new StringBuilder();
        String datePattern;
        // Example: (MEDIUM, SHORT) builds "MMM d, yyyy h:mm a". FULL and LONG time styles share
        // the pattern with the zone name. Locale.US fixes month and day names and the AM/PM marker
        // whatever the device locale is.
        if (dateStyle == DateFormat.FULL) {
            datePattern = "EEEE, MMMM d, yyyy";
        } else if (dateStyle == DateFormat.LONG) {
            datePattern = "MMMM d, yyyy";
        } else if (dateStyle == DateFormat.MEDIUM) {
            datePattern = "MMM d, yyyy";
        } else if (dateStyle == DateFormat.SHORT) {
            datePattern = "M/d/yy";
        } else {
            // An unsupported date style throws before the time style is examined.
            throw new IllegalArgumentException(StringConcat.concat("Unknown DateFormat style: ", dateStyle));
        }
        builder.append(datePattern).append(" ");
        String timePattern;
        if (timeStyle == DateFormat.FULL || timeStyle == DateFormat.LONG) {
            timePattern = "h:mm:ss a z";
        } else if (timeStyle == DateFormat.MEDIUM) {
            timePattern = "h:mm:ss a";
        } else if (timeStyle == DateFormat.SHORT) {
            timePattern = "h:mm a";
        } else {
            throw new IllegalArgumentException(StringConcat.concat("Unknown DateFormat style: ", timeStyle));
        }
        return new SimpleDateFormat(builder.append(timePattern).toString(), Locale.US);
    }

    public static int murmurScramble(int i) {
        // Multiplies, rotates left by 15 bits and multiplies again; each long product is cast back
        // to int, so every step wraps as 32-bit arithmetic.
        return (int) (Integer.rotateLeft((int) (-862048943L * i), 15) * 461845907L);
    }

    public static JsValue callObjectFunction(Interpreter $this$callObjectFunction, JsValue jsValue, CallContext cCallContext, List<JsValue> obj) {
        // jsValue must be an Identifier. Its name is looked up on the interpreter first, so a
        // defined name shadows the built-in hasOwnProperty.
        Identifier identifier = (Identifier) jsValue;
        if ($this$callObjectFunction.has(identifier.name)) {
            JsValue value = $this$callObjectFunction.get(identifier.name);
            if (!(value instanceof CallableFunction)) {
                throw new IllegalArgumentException(String.format("%s is not a function", identifier.name));
            }
            return ((CallableFunction) value).call(cCallContext, obj);
        }
        // Unknown names other than hasOwnProperty throw. For hasOwnProperty, checkArity validates
        // the arguments against a count of 1. The first argument is then evaluated through the
        // call context and turned into a string for the lookup; e.g. hasOwnProperty("x") returns
        // TRUE when the interpreter has x.
        if (!"hasOwnProperty".equals(identifier.name)) {
            throw new IllegalArgumentException(String.format("Object has no function %s", identifier.name));
        }
        Providers.checkArity("hasOwnProperty", 1, obj);
        if ($this$callObjectFunction.has(cCallContext.evaluate(obj.get(0)).stringValue())) {
            return JsValue.TRUE;
        }
        return JsValue.FALSE;
    }

    public static void sendJsonRequest(String str, c5_2 request, ResponseCallback responseCallback, Type type, OfflineSignalLogger exoPlaybackException) {
        try {
            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(str).openConnection();
            // setDoOutput(true) makes HttpURLConnection send a request body with POST. The body
            // bytes use the platform default charset, while the response is read as UTF-8.
            httpURLConnection.setDoOutput(true);
            byte[] bytes = request.zza().getBytes(Charset.defaultCharset());
            int length = bytes.length;
            // Fixed-length streaming sends this byte count as Content-Length, so exactly length
            // bytes must be written below. This setting, the headers and the 60 000 ms connect
            // timeout all have to be set before getOutputStream() opens the connection.
            httpURLConnection.setFixedLengthStreamingMode(length);
            httpURLConnection.setRequestProperty("Content-Type", "application/json");
            int TIMEOUT = 60000;
            httpURLConnection.setConnectTimeout(TIMEOUT);
            exoPlaybackException.applyRequestHeaders(httpURLConnection);
            try (OutputStream out = new BufferedOutputStream(httpURLConnection.getOutputStream(), length)) {
                out.write(bytes, 0, length);
            }
            int code = httpURLConnection.getResponseCode();
            boolean success = code >= 200 && code < 300;
            // Any 2xx code is success. Other codes read the error stream, which is null when the
            // server sent no body: that reads as an empty body.
            InputStream in = success ? httpURLConnection.getInputStream() : httpURLConnection.getErrorStream();
            StringBuilder responseBody = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(in != null ? in : new ByteArrayInputStream(new byte[0]), "UTF-8"))) {
                String line;
                // readLine strips line terminators, so a multi-line body is joined without
                // newlines.
                while ((line = reader.readLine()) != null) {
                    responseBody.append(line);
                }
            }
            Object jsonObj = responseBody.toString();
            // A 2xx body goes through b5_2.a with the caller's type and reaches onSuccess. Any
            // other body goes through it with String.class and reaches onError.
            if (code >= 200 && code < 300) {
                responseCallback.onSuccess((d5_2) b5_2.a((String) jsonObj, type));
            } else {
                responseCallback.onError((String) b5_2.a((String) jsonObj, String.class));
            }
        } catch (SocketTimeoutException exception) {
            // A timeout reports "TIMEOUT" and an unknown host reports "<<Network Error>>". Other
            // I/O, JSON or zzpz errors report their message, which can be null.
            responseCallback.onError("TIMEOUT");
            return;
        } catch (UnknownHostException exception) {
            responseCallback.onError("<<Network Error>>");
            return;
        } catch (IOException | JSONException | zzpz exception) {
            responseCallback.onError(exception.getMessage());
        }
    }

    /**
     * Determines whether two possibly-null objects are equal. Returns:
     *
     * <ul>
     * <li>{@code true} if {@code a} and {@code b} are both null.
     * <li>{@code true} if {@code a} and {@code b} are both non-null and they are equal according to
     *     {@link Object#equals(Object)}.
     * <li>{@code false} in all other situations.
     * </ul>
     *
     * <p>This assumes that any non-null objects passed to it adhere to the requirements of {@link
     * Object#equals(Object)}.
     */
    public static boolean objectsEqual(Object obj, Object obj2) {
        return obj == obj2 || (obj != null && obj.equals(obj2));
    }

    public static TextView findTextViewByText(final Toolbar toolbar, final CharSequence charSequence) {
        // Only direct children are checked, in child order. The first TextView whose text equals
        // charSequence is returned, and null means none matched. TextUtils.equals compares
        // content, so a String matches an equal Spannable.
        for (int i = 0; i < toolbar.getChildCount(); ++i) {
            final View value = toolbar.getChildAt(i);
            if (value instanceof TextView) {
                final TextView textView = (TextView) value;
                if (TextUtils.equals(textView.getText(), charSequence)) {
                    return textView;
                }
            }
        }
        return null;
    }
}
