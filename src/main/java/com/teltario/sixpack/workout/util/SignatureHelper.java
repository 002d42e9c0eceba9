/*
 * Computes a fingerprint of the app's signing certificates. It joins each signature's character
 * form in array order, hashes the result with MD5, and returns lowercase hex. Both the package
 * lookup failure and a missing digest or encoding produce an empty string.
 */
package com.teltario.sixpack.workout.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class SignatureHelper
{
    
    public static String getSignatureMd5(final Context context)
    {
        try
        {
            final PackageManager pm = context.getPackageManager();
            final String packageName = context.getPackageName();
            final int flags = PackageManager.GET_SIGNATURES;
            final PackageInfo packageInfo = pm.getPackageInfo(packageName, flags);
            final Signature[] signatures = packageInfo.signatures;
            final StringBuilder sb = new StringBuilder();
            // Signatures are joined in the order the package manager returns them, so the hash
            // covers all of them as one string.
            for (final Signature signature : signatures)
            {
                sb.append(signature.toCharsString());
            }
            final String result = md5(sb.toString());
            Logger.log("TAG", "getApkVerifySignMd5=======>>>1:" + result);
            return result;
        }
        catch (final PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        // Reached only when the app's own package is not found.
        return "";
    }
    
    private static String md5(String string)
    {
        final byte[] hash;
        try
        {
            hash = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
        }
        catch (NoSuchAlgorithmException | UnsupportedEncodingException e)
        {
            return "";
        }
        
        // A 16-byte MD5 digest yields 32 hex characters.
        final StringBuilder hex = new StringBuilder(hash.length * 2);
        for (final byte b : hash)
        {
            // toHexString drops leading zeros, so a byte 0x0A would give "a". The padding makes it
            // "0a", keeping two characters per byte.
            if ((b & 0xFF) < 0x10)
            {
                hex.append("0");
            }
            hex.append(Integer.toHexString(b & 0xFF));
        }
        final String result = hex.toString();
        return result;
    }
    
}
