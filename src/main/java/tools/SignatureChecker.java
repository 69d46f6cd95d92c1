/*
 * isValid reads the package's signatures from PackageManager, hashes each one with SHA-1 through
 * fingerprint and compares the result to the expected text. It fails as soon as any signature
 * differs.
 */
package tools;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Compares the SHA-1 fingerprint of the certificate this app is signed with against the expected
 * one ("AA:BB:..." form, any case). No signature, a lookup failure or a different certificate
 * make the check fail.
 */
public class SignatureChecker {
    private final Activity activity;
    private final String expected;

    public SignatureChecker(Activity activity, String expected) {
        this.activity = activity;
        this.expected = expected;
    }

    @SuppressWarnings("deprecation")
    public boolean isValid() {
        // A null expected value fails at once, before any lookup.
        if (expected == null) {
            return false;
        }
        try {
            // GET_SIGNATURES and the signatures field are deprecated, which the method's
            // suppression covers.
            PackageInfo info = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return false;
            }
            // Every signature must match, not just one, so a package carrying two different
            // certificates fails.
            for (Signature signature : signatures) {
                if (!expected.equalsIgnoreCase(fingerprint(signature.toByteArray()))) {
                    return false;
                }
            }
            return true;
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            // A missing package or a missing SHA-1 algorithm counts as a failed check, not a
            // thrown error.
            return false;
        }
    }

    private static String fingerprint(byte[] cert) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("SHA-1").digest(cert);
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            // A colon goes before every byte but the first, so a 20-byte SHA-1 digest gives 20
            // pairs and 19 colons, 59 characters in all.
            if (sb.length() > 0) {
                sb.append(':');
            }
            // b & 0xff keeps the byte non-negative, so -1 prints as FF. The caller's
            // equalsIgnoreCase lets a lower-case expected value match too.
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }
}
