/*
 * Six public, non-final static strings holding encoded values; nothing here decodes or reads them,
 * and any code may reassign them.
 */
package com.teltario.sixpack.workout.config;

public final class EncryptedKeys {
    public static String encryptedValue1 = "qJBhWL2PZ+nepTZOk4ULlQ==";
    public static String encryptedValue2 = "Dp9Kgj5p0w9W+sO8ZON9Lw==";
    public static String encryptedValue3 = "GbIyjH36W46Ow+frlNKjCA==";
    public static String encryptedValue4 = "QOXx9vUYxmajVtjtJ2ZSpw==";
    public static String encryptedValue5 = "/MML6V2Y8Vv1mdslNIEjXg==";
    public static String encryptedValue6 = "dSRfP7HRAhTstDo3hWwgsQ==";
}
