/*
 * Writes a 100×1600 PNG with ImageIO and checks that BitmapCache.decodeFile, given a size of 100,
 * decodes it to a bitmap 100 pixels high.
 */
package com.jalletia.util;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class BitmapCacheTest {

    @Test
    public void aDecodedImageKeepsWithinTheGivenSize() throws Exception {
        File png = new File(UtilTestSupport.tempDir(), "tall.png");
        ImageIO.write(new BufferedImage(100, 1600, BufferedImage.TYPE_INT_RGB), "png", png);
        Bitmap bitmap = BitmapCache.decodeFile(png.getPath(), 100);
        // The tall side is the one held to the limit: 1600 must come down to 100.
        assertEquals(100, bitmap.getHeight());
    }
}
