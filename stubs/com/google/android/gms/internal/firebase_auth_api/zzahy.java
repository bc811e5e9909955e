// Stands in for Play services' start-TOTP-enrollment response: the values that the second factor
// enrollment goes on with.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzahy extends zzahs {

    private final String sessionInfo;
    private final int codeInterval;
    private final int codeLength;
    private final long deadline;
    private final String algorithm;
    private final String secretKey;

    public zzahy(String sessionInfo, int codeInterval, int codeLength, long deadline, String algorithm, String secretKey) {
        this.sessionInfo = sessionInfo;
        this.codeInterval = codeInterval;
        this.codeLength = codeLength;
        this.deadline = deadline;
        this.algorithm = algorithm;
        this.secretKey = secretKey;
    }

    public String zza() {
        return sessionInfo;
    }

    public int zzb() {
        return codeInterval;
    }

    public int zzc() {
        return codeLength;
    }

    public long zzd() {
        return deadline;
    }

    public String zze() {
        return algorithm;
    }

    public String zzf() {
        return secretKey;
    }
}
