package com.galmeza.claimdiconsumeroic.manager;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.media.ExifInterface;
import android.util.Log;

import com.galmeza.consumerlibrary.graph.GraphItemMeta;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Reads EXIF tags from an image Uri into a GraphItemMeta. The activity supplies the content
 * resolver and the display metrics.
 */
public class MetaDataManager  {
    private Activity activity;

    public MetaDataManager(Activity activity){
        this.activity = activity;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public GraphItemMeta getMeta(Uri uri){
        InputStream in = null;
        try {
            in =  activity.getContentResolver().openInputStream(uri);
            android.support.media.ExifInterface exifInterface = new android.support.media.ExifInterface(in);
            return ShowExif(exifInterface);
        } catch (IOException e) {
            Log.e("meta_fail", e.getMessage());
            return null;
        } finally {
            if(in != null){
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private GraphItemMeta ShowExif(ExifInterface exif) {
        Date mydate = null;
        // EXIF and Timestamp.toString() both use 24-hour clock values
        DateFormat dateformat = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss");
        DateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String brightnessValue = "0";
        GraphItemMeta itemMeta = new GraphItemMeta();

        try {
            // BrightnessValue is a rational; its value is kept, so "734/100" becomes "7.34". A
            // missing tag gives "0.0".
            brightnessValue = String.valueOf(exif.getAttributeDouble("BrightnessValue", 0));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // getLatLong returns null when the GPS tags are absent. Iterating it then throws, and
            // the catch sets latitude, longitude and timezone to "0".
            List<Double> latlong = new ArrayList<Double>();
            for (double a : exif.getLatLong()) {
                latlong.add(a);
            }
            itemMeta.setLatitude(latlong.get(0).toString());
            itemMeta.setLongitude(latlong.get(1).toString());
            itemMeta.setTimezone(calculateTimeZone(getTagString("GPSLongitudeRef", exif), latlong.get(1)).toString());
        } catch (Exception ex) {
            ex.printStackTrace();
            itemMeta.setLatitude("0");
            itemMeta.setLongitude("0");
            itemMeta.setTimezone("0");
        }

        itemMeta.setCamera_make(getTagString("Make", exif));
        itemMeta.setCamera_model(getTagString("Model", exif));
        itemMeta.setDpi_height(valueIsNotNull( String.valueOf(this.activity.getResources().getDisplayMetrics().ydpi)));
        itemMeta.setDpi_width(valueIsNotNull( String.valueOf(this.activity.getResources().getDisplayMetrics().xdpi)));
        itemMeta.setBrightness_level(valueIsNotNull( brightnessValue));
        itemMeta.setPixel_x_dimension(valueIsNotNull( getTagString("PixelXDimension", exif)));
        itemMeta.setPixel_y_dimension(valueIsNotNull( getTagString("PixelYDimension", exif)));
        itemMeta.setImage_composing(calculateOrientation(getTagString("Orientation", exif)));

        if (exif != null) {
            try {
                // A missing DateTime reads as "0", which is not empty, so parsing it fails and the
                // current time is used instead. An empty one uses the current time too.
                if (!getTagString("DateTime", exif).isEmpty()) {
                    mydate = dateformat.parse(getTagString("DateTime", exif));
                    itemMeta.setImage_datetime(String.valueOf(mydate.getTime() / 1000));
                } else {
                    mydate = new Date();
                    itemMeta.setImage_datetime(String.valueOf(mydate.getTime() / 1000));
                }
            } catch (ParseException e) {
                e.printStackTrace();
                try {
                    // Timestamp.toString() gives "yyyy-mm-dd hh:mm:ss.fffffffff". The parse uses
                    // the leading part and ignores the fraction. The stored value is in epoch
                    // seconds.
                    mydate = timestampFormat.parse(new Timestamp(System.currentTimeMillis()).toString());
                    itemMeta.setImage_datetime(String.valueOf(mydate.getTime() / 1000));
                } catch (ParseException e1) {
                    e1.printStackTrace();
                }
            }
        }

        // "0" is the no-GPS fallback. The device zone offset at the photo time is then used in
        // whole hours, e.g. 25,200,000 ms / 3,600,000 = 7.
        if(itemMeta.getTimezone().equals("0")){
            itemMeta.setTimezone( String.valueOf(TimeZone.getDefault().getOffset(mydate.getTime()) / (1000 * 60 * 60)) );
        }
        Log.d("exif", itemMeta.getLatitude());

        return itemMeta;
    }

    /**
     * Null, empty or non-numeric input gives "0". Numbers are rounded to the nearest int, e.g.
     * "420.5" gives "421".
     */
    private String valueIsNotNull(String value){
        if(value == null) return "0";
        if(value.equals("")) return "0";

        try {
            return  String.valueOf(Math.round(Float.parseFloat(value)));
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return "0";
    }

	//1 Top, left side (Horizontal / normal)
	//2 Top, right side (Mirror horizontal)
	//3 Bottom, right side (Rotate 180)
	//4 Bottom, left side (Mirror vertical)
	//5 Left side, top (Mirror horizontal and rotate 270 CW)
	//6 Right side, top (Rotate 90 CW)
	//7 Right side, bottom (Mirror horizontal and rotate 90 CW)
	//8 Left side, bottom (Rotate 270 CW)
    private String calculateOrientation(String selectedOrientation) {
        // Only the unmirrored EXIF values 1, 3, 6 and 8 have labels, named as the device was
        // held: 6 (rotate 90 CW) has its top to the right, 8 (rotate 270 CW) to the left. The
        // mirrored values and the "0" used for a missing tag give "Unknown".
        switch (selectedOrientation) {
            case "1":
                return "Portrait";
            case "3":
                return "PortraitUpsideDown";
            case "8":
                return "LandscapeLeft";
            case "6":
                return "LandscapeRight";
            default:
                return "Unknown";
        }
    }

    /**
     * Uses 15 degrees of longitude per hour: 100.5 with "E" gives 6.7, which rounds to 7. The
     * longitude comes signed from getLatLong; any other ref, including the "0" fallback, gives
     * the offset west of Greenwich, so -74.0 with "W" gives -4.9, which rounds to -5.
     */
    private Integer calculateTimeZone(String longitudeRef, Double longitude) {
        Double offset = 0.0;
        if (longitudeRef.equals("E")) {
            offset = ( (1.0 * longitude) * 24.0 / 360.0);
        } else {
            offset = ((-1.0 * Math.abs(longitude)) * 24.0 / 360.0);
        }
        return (int) Math.round(offset);
    }

    /**
     * A missing tag reads as "0" and never as null, so callers can use string methods directly.
     */
    private String getTagString(String tag, ExifInterface exifInterface) {
        if (exifInterface.getAttribute(tag) != null) {
            return (exifInterface.getAttribute(tag));
        } else {
            return "0";
        }
    }
}
