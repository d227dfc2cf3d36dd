/*
 * Static helpers for the mobile app. They probe the configured web service over HTTP, check an
 * 11-digit phone number beginning with 1, and convert objects to and from XML with the Simple XML
 * Persister. They also produce a greyscale copy of a bitmap. The XML helpers print exceptions and
 * return null or an empty string instead of throwing.
 */
package daltavex.calmeria.mobile.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.InputStream;
import java.io.StringWriter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

import daltavex.calmeria.mobile.common.ServerConfig;

public class MobileUtils {
    /**
     * Returns 1 only when there is a connected active network and a GET to
     * ServerConfig.webServiceUrl answers 200. Any other status, any exception, or no network gives
     * 0. The 5000 ms limit applies to opening the connection, not to reading the response.
     */
    public static int checkServerReachable(Context con) {
        ConnectivityManager conMgr = (ConnectivityManager) con.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            HttpClient httpClient = new DefaultHttpClient();
            //setup a short connection timeout
            httpClient.getParams().setIntParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 5000);
            try {
                HttpGet request = new HttpGet(ServerConfig.webServiceUrl);
                HttpResponse response = httpClient.execute(request);
                //if response == 200, the server is up and running
                if (response.getStatusLine().getStatusCode() == 200) {
                    return 1;
                }
                //否则可能服务器端有问题，释放资源
                InputStream content = response.getEntity().getContent();
                content.close();
            } catch (Exception e) {
            }
        }
        return 0;//表示网络不可用或服务器不可用错误
    }

    public static boolean isValidPhone(String phone) {
        // Matches exactly 11 digits with 1 first: 10000000000 matches, while a 10-digit or
        // 12-digit string does not. Pattern.matcher throws NullPointerException for a null phone.
        String regExp = "^((1))\\d{10}$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(phone);
        return m.matches();
    }

    /**
     * The result type comes from the call site through an unchecked cast, so a wrong target type
     * only fails where the result is used. A parse error returns null.
     */
    public static <T> T fromXml(Class<? extends Object> classs,String xml) {
        Serializer serializer = new Persister();
        Object object = null;
        try {
            object = serializer.read(classs, xml);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (T) object;
    }

    /**
     * On a write error the empty string is returned, even if the writer already holds part of the
     * output.
     */
    public static String toXml(Object bean) {
        Serializer serializer = new Persister();
        StringWriter writer = new StringWriter();
        String result = "";
        try {
            serializer.write(bean, writer);
            result = writer.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Draws the source onto a new bitmap of the same size through a saturation-zero colour matrix,
     * leaving the source bitmap unchanged.
     */
    public static Bitmap toGrayscale(Bitmap bmpOriginal) {
        int width, height;
        height = bmpOriginal.getHeight();
        width = bmpOriginal.getWidth();

        // The result is ARGB_8888, so the returned bitmap keeps the source's grey levels and
        // transparency.
        Bitmap alphaImg = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(alphaImg);

        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        // Saturation 0 removes colour before the draw.
        cm.setSaturation(0);
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        paint.setColorFilter(f);
        // Because both bitmaps have equal dimensions, drawing at 0,0 passes every source pixel
        // through the filter exactly once.
        c.drawBitmap(bmpOriginal, 0, 0, paint);

        return alphaImg;
    }
}
