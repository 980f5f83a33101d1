/*
 * Stores and reads values and serialized objects in private SharedPreferences files. The forms
 * without a file name pass FILE_NAME to the file-name forms. saveBean2Sp and getBeanFromSp pair up
 * through a Base64 string stored under the key.
 */
package com.renvatra.base.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Shared preferences by key; the forms without a file name share one default file. Values keep
 * their type (String, Integer, Boolean, Float, Long); get returns the stored value in the type of
 * its default.
 */
public class SharedPreferenceUtil {
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences sp(Context context, String fileName) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        put(context, FILE_NAME, key, value);
    }

    public static void put(Context context, String fileName, String key, Object value) {
        SharedPreferences.Editor editor = sp(context, fileName).edit();
        // Any value other than Integer, Boolean, Float or Long, a Double for example, is stored as
        // its toString, so get with a Double default reads it back as a String.
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Passing null to putString removes the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply writes to disk asynchronously, but the in-memory value is visible to the next get
        // at once.
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultObject) {
        return get(context, FILE_NAME, key, defaultObject);
    }

    public static Object get(Context context, String fileName, String key, Object defaultObject) {
        SharedPreferences sp = sp(context, fileName);
        // The default's type picks the getter; if the key holds another type, such as an Integer
        // read with a Long default, getLong throws ClassCastException.
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A null default reaches getString as null, so it returns null when the key is absent.
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }

    public static String getString(Context context, String key, String defaultValue) {
        return getString(context, FILE_NAME, key, defaultValue);
    }

    public static String getString(Context context, String fileName, String key, String defaultValue) {
        return sp(context, fileName).getString(key, defaultValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        // There is no file-name form, so this always reads FILE_NAME.
        return sp(context, FILE_NAME).getBoolean(key, defaultValue);
    }

    /**
     * Stores a Serializable object as Base64 of its serialized form.
     */
    public static void saveBean2Sp(Context context, Object bean, String fileName, String key) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // try-with-resources closes the stream, which flushes its buffer into bytes before they
        // are read below.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(bean);
        } catch (IOException e) {
            // A bean with a field that is not Serializable fails here with
            // NotSerializableException, which is an IOException.
            throw new IllegalArgumentException("not serializable: " + key, e);
        }
        // NO_WRAP keeps the Base64 on one line, and getBeanFromSp must decode with the same flag.
        put(context, fileName, key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
    }

    /**
     * Returns the object saveBean2Sp stored, or null when there is none.
     */
    public static Object getBeanFromSp(Context context, String fileName, String key) {
        String stored = getString(context, fileName, key, null);
        if (stored == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(stored, Base64.NO_WRAP)))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            // Unreadable data or a changed class gives null, the same as a missing key, so callers
            // can't tell these cases apart.
            return null;
        }
    }
}
