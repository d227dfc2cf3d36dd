/*
 * Compares the SHA-1 fingerprint of this app's first signing certificate with an expected value
 * supplied by the caller. The constructor computes the fingerprint at once through
 * computeSignature. That method reads the package signatures, parses the first one as an X.509
 * certificate, digests its encoded form and formats the digest with bytesToHex. isValid later
 * trims both strings and compares them exactly.
 */
package daltavex.calmeria.mobile.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

// 验证签名
public class SignatureVerifier {

    // 本机程序签名
    private String actualSignature = null;

    // 原签名
    private String expectedSignature = null;

    // 应用空间
    private Context context = null;

    /**
     * The context must be assigned before computeSignature runs, because that method gets the
     * package manager and package name from it.
     */
    public SignatureVerifier(Context context, String expectedSignature) {

        // 应用上下文
        this.context = context;

        // 期望签名值
        this.expectedSignature = expectedSignature;

        // 计算本机 SHA-1 签名值
        this.actualSignature = this.computeSignature();
    }

    /**
     * 将当前参数换算为签名字符串用于签名比对.
     *
     * @param bytes 传入参数的签名信息.
     * @return 以冒号分隔的大写十六进制字符串.
     */
    private String bytesToHex(byte[] bytes) {

        // StringBuilder 字节转换
        StringBuilder ret = new StringBuilder(2 * bytes.length);

        // Each byte becomes two hex digits, with a colon after every byte except the last; for
        // example, bytes 0x0A, 0xF3 give "0A:F3".
        for (int i = 0; i < bytes.length; i++) {
            // Java bytes are signed, so shifting 0xF3 right gives -1; masking with 0x0f leaves 15,
            // the intended high nibble.
            int b = 0x0f & (bytes[i] >> 4);

            // Nibble values 10 to 15 map to 'A' to 'F' and 0 to 9 map to '0' to '9'.
            char s = (char) (b > 9 ? b + 'A' - 10 : b + '0');
            ret.append(s);

            b = 0x0f & bytes[i];
            s = (char) (b > 9 ? b + 'A' - 10 : b + '0');
            ret.append(s);

            if (i < bytes.length - 1) {
                ret.append(':');
            }
        }

        return ret.toString();
    }

    /**
     * 对比签名.
     *
     * @return true 一致, false 不一致.
     */
    public boolean isValid() {

        // 验证签名
        if (null != this.expectedSignature) {

            // 剔除左右空格
            this.actualSignature = this.actualSignature.trim();

            // 剔除左右空格
            this.expectedSignature = this.expectedSignature.trim();

            // 比较一致返回（签名一致）
            if (this.actualSignature.equals(this.expectedSignature)) {
                return true;
            }
        } else {
            Log.e("SignCheck", "未给定真实的签名 SHA-1 值");
        }
        // Reached both on a mismatch and when no expected value was given, so a null expected
        // signature never validates.
        return false;
    }

    /**
     * 计算本应用首个签名证书的 SHA-1 值.
     *
     * @return 计算出的 SHA-1 值.
     */
    public String computeSignature() {
        PackageManager pm = this.context.getPackageManager();// 包管理器
        String packageName = this.context.getPackageName();// 包名
        // GET_SIGNATURES fills packageInfo.signatures with the signing certificates; only the
        // first entry is used below.
        int flags = PackageManager.GET_SIGNATURES; // 类型
        PackageInfo packageInfo = null;
        try {
            // 包信息
            packageInfo = pm.getPackageInfo(packageName, flags);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Signature[] signatures = packageInfo.signatures;
        byte[] cert = signatures[0].toByteArray();

        InputStream input = new ByteArrayInputStream(cert);
        CertificateFactory cf = null;
        try {
            cf = CertificateFactory.getInstance("X509");
        } catch (Exception e) {
            e.printStackTrace();
        }
        X509Certificate c = null;
        try {
            c = (X509Certificate) cf.generateCertificate(input);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String hexString = null;
        try {
            // The digest covers the whole encoded certificate, not only its key, which gives the
            // usual certificate fingerprint.
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(c.getEncoded());
            hexString = this.bytesToHex(publicKey);
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
        } catch (CertificateEncodingException e) {
            e.printStackTrace();
        }
        return hexString;
    }

}
