/*
 * Shrinks photo files and stamps them with the current time by decoding with BitmapFactory and
 * re-encoding as JPEG at quality 80. Size limits are met only approximately: the ratio of file
 * length to the byte limit is taken as an area ratio, its square root as a linear scale, and that
 * scale rounded becomes inSampleSize. photoCompress and compress read image bounds first, while
 * addTimeFlag decodes straight away and draws the text onto a mutable copy. fitSize is a pure
 * calculation that crops a source size to a display aspect ratio.
 */
package base.ixnomex.com.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import base.ixnomex.com.common.app.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 处理拍照
 */
public class PhotoUtil {

    public static boolean photoCompress(String srcPath, String targetPath, long maxSize) {
        File file = new File(srcPath);
        long length = file.length();
        // Returns false without writing when the file is already within maxSize, the same result a
        // failed write gives; a missing file has length 0 and also ends here.
        if(length <= maxSize) return false;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight and returns no
        // bitmap.
        BitmapFactory.decodeFile(srcPath, options);

        int height = options.outHeight;
        int width = options.outWidth;

        // Example: a 12 MB file with maxSize 3 MB gives sqrt(4) = 2, so each side is halved and
        // the pixel area drops to a quarter.
        double sampleSize = Math.sqrt(length / (float) maxSize);

        options.outHeight = (int) (height / sampleSize);
        options.outWidth = (int) (width / sampleSize);
        // The decoder treats inSampleSize as a power of two, rounding down, so a computed 3 still
        // decodes at half size.
        options.inSampleSize = (int) (sampleSize + 0.5); //四舍五入，约为整数
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);

        boolean result = true;

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(targetPath);
            result = bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
        } catch (IOException e) {
            e.printStackTrace();
            result = false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The decoded bitmap is recycled here to free its pixel memory before the result is
        // returned.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return result;
    }

    public static boolean canCompress(String curtPath, long limit) {
        File file = new File(curtPath);
        long length = file.length();
        if(length > limit) return true;
        return false;
    }

    public static void addTimeFlag(File srcFile, File outFile) throws IOException {
        // The default limit is 3 MB, that is 3 * 1024 * 1024 bytes.
        addTimeFlag(srcFile, outFile, 3 * 1024 * 1024);
    }

    public static void addTimeFlag(File srcFile, File outFile, long limit) throws IOException {
        double sampleSize = Math.sqrt(srcFile.length() / (float) limit);

        BitmapFactory.Options optsFactory = new BitmapFactory.Options();
        // Math.max keeps the sample size at least 1; for example 1 MB against 3 MB gives
        // sqrt(0.33) + 0.5 ≈ 1.08, truncated to 1, so the image decodes at full size.
        optsFactory.inSampleSize = Math.max((int) (sampleSize + 0.5), 1);
        optsFactory.inJustDecodeBounds = false;
        LogUtil.logd("addTimeFlag options.inSampleSize=" + optsFactory.inSampleSize);

        Bitmap bitmap = BitmapFactory.decodeFile(srcFile.getPath(), optsFactory);
        int bapWidth = bitmap.getWidth();
        int bapHeight = bitmap.getHeight();

        // The decoded bitmap may be immutable, so it is drawn into a new ARGB_8888 bitmap that a
        // Canvas can write text on.
        Bitmap markBitmap = Bitmap.createBitmap(bapWidth, bapHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(markBitmap);
        canvas.drawBitmap(bitmap, 0, 0, null);

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date curDate = new Date(System.currentTimeMillis());
        String text = formatter.format(curDate);

        Paint paint = new Paint();
        paint.setColor(0xff0185f2);
        // Text height is a sixteenth of the shorter side, using integer division: 1000x750 gives
        // 750 / 16 = 46 px. The baseline sits 1/50 of the width in and 1/20 of the height down.
        paint.setTextSize(Math.min(bapWidth, bapHeight) / 16);
        canvas.drawText(text, bapWidth * 1.0f / 50, bapHeight * 1.0f / 20, paint);
        canvas.save();
        canvas.restore();

        FileOutputStream fos = new FileOutputStream(outFile);
        boolean result = markBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
        fos.close();

        bitmap.recycle();
        markBitmap.recycle();
        // Both bitmaps are recycled before a failed compress is reported as an IOException.
        if (!result) {
            throw new IOException("addTimeFlag compress failed " + outFile.getPath());
        }
    }

    public static void compress(File srcFile, File outFile) throws IOException {
        compress(srcFile, outFile, 3 * 1024 * 1024);
    }

    public static void compress(File srcFile, File outFile, long limit) throws IOException {
        long length = srcFile.length();
        if(length > limit) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(srcFile.getPath(), options);
            int height = options.outHeight;
            int width = options.outWidth;

            double sampleSize = Math.sqrt(length / (float) limit);

            options.outHeight = (int) (height / sampleSize);
            options.outWidth = (int) (width / sampleSize);
            options.inSampleSize = (int) (sampleSize + 0.5); //四舍五入，约为整数
            options.inJustDecodeBounds = false;
            Bitmap thebitmap = BitmapFactory.decodeFile(srcFile.getPath(), options);

            FileOutputStream fos = new FileOutputStream(outFile);
            boolean result = thebitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.close();
            thebitmap.recycle();
            if (!result) {
                throw new IOException("compress failed " + outFile.getPath());
            }
        } else {
            // The file is already within the limit, and when source and target are the same path
            // there is nothing to copy.
            if(srcFile.getPath().equals(outFile.getPath())) {
                LogUtil.logi("src equals out, undo copy");
                return;
            }
            if (!FileManager.copyFile(srcFile, outFile)) {
                throw new IOException("copy failed " + outFile.getPath());
            }
        }
    }

    /**
     * @param srcWidth 原图片宽度
     * @param srcHeight 原图片高度
     * @param vsWidth 图片显示宽度
     * @param vsHeight 图片显示高度
     * @return new int[]{width, height}
     */
    public static int[] fitSize(final int srcWidth, final int srcHeight, final int vsWidth, final int vsHeight) {
        int[] result = new int[2];
        // Compares aspect ratios by cross-multiplying instead of dividing: a source wider than the
        // display shape loses width, otherwise it loses height. Example: 4000x3000 shown in
        // 100x100 gives 4000*100 > 100*3000, so the result is 3000x3000.
        if (srcWidth * vsHeight > vsWidth * srcHeight) { // 减小宽度
            result[0] = (vsWidth * srcHeight) / vsHeight;
            result[1] = srcHeight;
        } else { //缩小高度
            result[0] = srcWidth;
            result[1] = (vsHeight * srcWidth) / vsWidth;
        }

        return result;
    }
}
