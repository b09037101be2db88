/*
 * Wraps a loaded value with a Status and an optional message, built through one static factory per
 * state. Only error and the two-argument success set a message; the other factories pass null.
 * equals and hashCode cover all three fields, so instances compare by value.
 */
package com.valdavel.news.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A generic class that holds a value with its loading status.
 */
public class Resource<T> {

    @NonNull
    public final Status status;

    @Nullable
    public final T data;

    @Nullable
    public final String message;

    public Resource(@NonNull Status status, @Nullable T data,
                    @Nullable String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public static <T> Resource<T> success(@Nullable T data) {
        return new Resource<>(Status.SUCCESS, data, null);
    }

    /**
     * Same as success, but tagged SUCCESS_POPIN so observers can tell the two apart.
     */
    public static <T> Resource<T> success_popin(@Nullable T data) {
        return new Resource<>(Status.SUCCESS_POPIN, data, null);
    }

    public static <T> Resource<T> success(String msg, @Nullable T data) {
        return new Resource<>(Status.SUCCESS, data, msg);
    }

    /**
     * Produces the NOINTENT status and still carries whatever data is given.
     */
    public static <T> Resource<T> nonet(@Nullable T data) {
        return new Resource<T>(Status.NOINTENT, data, null);
    }

    public static <T> Resource<T> error(String msg, @Nullable T data) {
        return new Resource<>(Status.ERROR, data, msg);
    }

    public static <T> Resource<T> loading(@Nullable T data) {
        return new Resource<>(Status.LOADING, data, null);
    }

    @Override
    public boolean equals(Object o) {
        // Two resources are equal when their status matches and their message and data are each
        // equal or both null.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Resource<?> resource = (Resource<?>) o;
        if (status != resource.status) return false;
        if (message != null ? !message.equals(resource.message) : resource.message != null)
            return false;
        return data != null ? data.equals(resource.data) : resource.data == null;
    }

    @Override public int hashCode() {
        // Combines status, message and data with the factor 31 and counts null as 0, so equal
        // resources hash alike; success(null) hashes to 961 times status.hashCode().
        int result = status.hashCode();
        result = 31 * result + (message != null ? message.hashCode() : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }

    @Override public String toString() {
        return "Resource{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
