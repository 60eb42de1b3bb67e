/*
 * Loads image data from the app's assets. It lists wallpaper files and animation frame files as
 * asset paths, and loads a background bitmap scaled to cover the screen. The listing methods
 * return paths relative to the assets root, in the form the loader accepts.
 */
package com.norvetro.lockview.tool;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.norvetro.lockview.data.Cache;

import java.io.IOException;
import java.util.ArrayList;

public class InitDataForBitMap {



    /**
     * 获取默认模板数组
     * 
     * @param context
     * @return
     */
    public static ArrayList<String> getBackground(Context context) {
        ArrayList<String> bgArray = new ArrayList<String>();
        String mainPath = "wall_img";
        AssetManager am = context.getResources().getAssets();
        try {
            String[] filesForWall = am.list(mainPath);

            // An empty or unlisted folder returns null, while an IOException returns the empty
            // list, so callers see two different results for no wallpapers.
            if (filesForWall == null || filesForWall.length == 0) {
                return null;
            }

            for (int i = 0; i < filesForWall.length; i++) {
                bgArray.add(mainPath + "/" + filesForWall[i]);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bgArray;
    }

    /**
     * 获取背景图片
     * 
     * @param context
     * @return
     */
    public static Bitmap getBackgroundBitmap(Context context, String bitMapPath) {
        Bitmap newBitmap;
        Bitmap bitmap;
        if (bitMapPath == null || bitMapPath.isEmpty()) {
            newBitmap = null;
        } else {
            bitmap = GetImg.getImgFromAssets(context, bitMapPath);
            // 计算缩放比例
            int widthOld = bitmap.getWidth();
            int heightOld = bitmap.getHeight();
            // These are ratios of screen size to image size per axis; both must be known before
            // one uniform factor is picked below.
            float scaleWidth = Cache.getWidthPixels() / widthOld;
            float scaleHeight = Cache.getHeightPixels() / heightOld;
            // 取得想要缩放的matrix参数
            Matrix matrix = new Matrix();
            // The larger factor is applied to both axes, which keeps the aspect ratio and covers
            // the whole screen. For example, a 540×800 image on a 1080×2400 screen gives factors 2
            // and 3, so it is scaled by 3 to 1620×2400, wider than the screen.
            if (scaleWidth > scaleHeight) {
                matrix.postScale(scaleWidth, scaleWidth);
            } else {
                matrix.postScale(scaleHeight, scaleHeight);
            }
            newBitmap = Bitmap.createBitmap(bitmap, 0, 0, widthOld, heightOld, matrix, false);
        }
        return newBitmap;
    }

    /**
     * 获取动画
     * 
     * @param context
     * @param animationPath
     * @return
     */
    public static ArrayList<String> getAnimation(Context context, String animationPath) {
        ArrayList<String> animationArray = new ArrayList<String>();

        AssetManager am = context.getResources().getAssets();
        try {
            String[] filesForAnimation = am.list(animationPath);
            // Frames are added in the order AssetManager.list returns their names; if listing
            // throws an IOException, an empty list is returned.
            for (int i = 0; i < filesForAnimation.length; i++) {
                String framePath = animationPath + "/" + filesForAnimation[i];
                if (framePath == null || "" == framePath) {
                    return animationArray;
                }
                animationArray.add(framePath);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return animationArray;
    }

}
