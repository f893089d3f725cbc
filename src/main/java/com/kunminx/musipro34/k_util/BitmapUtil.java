/*
 * Draws a launcher-sized icon with a count badge in its top-right corner. The source bitmap is
 * scaled to the platform app icon size. A white rounded rectangle is drawn near the right edge,
 * then a smaller colored rounded rectangle on top of it, then the count text over both. Badge
 * sizes scale with a factor derived from screen density.
 */
package com.kunminx.musipro34.k_util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;
import android.util.TypedValue;

/**
 * Bitmap工具类
 */
public abstract class BitmapUtil {

    public static Bitmap generatorNumIcon3(Context context, Bitmap sourceBitmap, String number) {
        // Dividing by 2.2 gives a factor of 1.0 at density 2.2; at density 3.0 it is about 1.36,
        // so text size 20 becomes about 27 px.
        float density = context.getResources().getDisplayMetrics().density / 2.2f;
        //默认图标大小 android.R.dimen.app_icon_size
        final int iconSize = (int) context.getResources().getDimension(android.R.dimen.app_icon_size);
        //创建一个新的bitmap装绘制结果
        Bitmap result = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setDither(true);
        paint.setFilterBitmap(true);
        Rect src = new Rect(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
        Rect dst = new Rect(0, 0, iconSize, iconSize);
        // The whole source is stretched into the square, so a non-square source is distorted.
        canvas.drawBitmap(sourceBitmap, src, dst, paint);

        // Empty or non-digit input shows as 0, and any value above 99 shows as 99+, so the badge
        // text is at most three characters.
        if (TextUtils.isEmpty(number)) {
            number = "0";
        }
        if (!TextUtils.isDigitsOnly(number)) {
            number = "0";
        }

        if (Integer.valueOf(number) > 99) {
            number = "99+";
        }

        Paint mPaintNum = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        mPaintNum.setColor(Color.WHITE);
        mPaintNum.setTextSize(20F * density);
        mPaintNum.setTypeface(Typeface.DEFAULT_BOLD);
        // The measured text width in pixels decides how wide the badge is.
        int bounds = (int) mPaintNum.measureText(number, 0, number.length());

        //defined the product number icon width & height
        int min = (int) (30F * density);
        // The badge is at least min wide and grows to the text width plus 10*density when the text
        // is wider; at factor 1.0, min is 30 and text 40 px wide gives width 50.
        int numIconWidth = bounds > min ? (int) (bounds + 10F * density) : min;
        int numIconHeight = min;

        int border = (int) (2F * density);

        //draw white border background
        canvas.save();
        int size = numIconHeight + border * 2;
        // The white border takes its width from the text width plus padding and two borders, but
        // it compares bounds against size (badge height plus two borders) rather than against min.
        int width = bounds > size ? (int) (bounds + 10 * density + border * 2) : size;
        int corners = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
        int strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, context.getResources().getDisplayMetrics());
        float r = corners;
        RoundRectShape roundRectShape1 = new RoundRectShape(new float[]{r, r, r, r, r, r, r, r}, null, null);
        ShapeDrawable backgroundShape = new ShapeDrawable(roundRectShape1);
        backgroundShape.getPaint().setStrokeWidth(strokeWidth);
        backgroundShape.getPaint().setStyle(Paint.Style.FILL);

        backgroundShape.getPaint().setColor(Color.WHITE);
        backgroundShape.setIntrinsicHeight(size);
        backgroundShape.setIntrinsicWidth(width);
        backgroundShape.setBounds(0, 0, width, size);

        // This offset puts the border's right edge one border in from the icon edge and its top
        // edge one border down.
        canvas.translate(iconSize - width - border, border);
        backgroundShape.draw(canvas);
        // Each save/restore pair keeps a translate from shifting the drawing that follows it.
        canvas.restore();

        // draw number background
        canvas.save();
        int size2 = numIconHeight;

        int corners2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
        float r2 = corners2;
        RoundRectShape roundRectShape2 = new RoundRectShape(new float[]{r2, r2, r2, r2, r2, r2, r2, r2}, null, null);
        ShapeDrawable backgroundShape2 = new ShapeDrawable(roundRectShape2);
        backgroundShape2.getPaint().setColor(DEFAULT_NUM_COLOR);
        backgroundShape2.setIntrinsicHeight(size2 + border);
        backgroundShape2.setIntrinsicWidth(numIconWidth + border);
        backgroundShape2.setBounds(0, 0, numIconWidth, size2);
        // The badge is offset by 2*border from the right and top, so when the widths match, one
        // border width of white shows on every side.
        canvas.translate(iconSize - numIconWidth - 2 * border, 2 * border);
        backgroundShape2.draw(canvas);
        canvas.restore();

        //draw product number
        canvas.drawText(number, iconSize - (4 * border + (numIconWidth + bounds)) / 2 - 1, 22F * density + 2 * border, mPaintNum);

        return result;
    }

    /**
     * 默认数字颜色
     */
    public final static int DEFAULT_NUM_COLOR = Color.parseColor("#CCFF0000");
}
