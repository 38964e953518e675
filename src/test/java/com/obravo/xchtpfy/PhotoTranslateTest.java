package com.obravo.xchtpfy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obravo.xchtpfy.activity.CropImageActivity;
import com.obravo.xchtpfy.activity.PhotoTranslateActivity;
import com.obravo.xchtpfy.activity.PhotoTranslateResultActivity;
import com.obravo.xchtpfy.utils.TranslateSPUtils;
import com.obravo.xchtpfy.widget.CameraView;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.UCropView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/**
 * Photo translation: capture on the camera screen, crop, translate through the backend stand-in,
 * result. The crop is drawn from real pixels, so graphics are native.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {PhotoTranslateTest.DeviceCamera.class, AppTest.DeviceMediaStore.class})
public class PhotoTranslateTest extends AppTest {

    /**
     * Robolectric's camera hands an empty JPEG to takePicture; a device hands the picture.
     */
    @Implements(Camera.class)
    public static class DeviceCamera extends ShadowCamera {
        static byte[] picture;
        static int busy = -1;
        @RealObject
        Camera camera;
        int displayOrientation;

        /**
         * A device refuses a camera that another app holds.
         */
        @Implementation
        protected static Camera open(int id) {
            if (id == busy) {
                throw new RuntimeException("Fail to connect to camera service");
            }
            return ShadowCamera.open(id);
        }

        /**
         * Robolectric's camera takes the preview's turn for its sensor's; a device's sensor stays.
         */
        @Implementation
        protected void setDisplayOrientation(int degrees) {
            displayOrientation = degrees;
        }

        @Override
        public int getDisplayOrientation() {
            return displayOrientation;
        }

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            jpeg.onPictureTaken(picture, camera);
        }
    }

    /**
     * The device has a back camera (0) with its sensor at 90 degrees and a front one (1) at 270.
     */
    @Before
    public void cameras() {
        ShadowCamera.clearCameraInfo();
        for (int id = 0; id < 2; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = id == 0 ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
            info.orientation = id == 0 ? 90 : 270;
            ShadowCamera.addCameraInfo(id, info);
        }
        DeviceCamera.busy = -1;
    }

    /**
     * Each camera's preview and picture are turned by its own sensor and facing, upright and in
     * landscape; switching lets go of the first camera, and a camera held elsewhere leaves the
     * screen standing.
     */
    @Test
    public void previewFollowsTheOpenCamera() {
        PhotoTranslateActivity photo = cameraScreen();
        CameraView view = photo.findViewById(R.id.camera_view);
        ShadowCamera back = shadowOf(view.getCamera());
        assertEquals(90, back.getDisplayOrientation());
        assertTrue(back.isPreviewing());
        click(photo, R.id.change_camera_iv);
        ShadowCamera front = shadowOf(view.getCamera());
        assertTrue(back.isReleased());
        assertEquals(90, front.getDisplayOrientation());
        assertEquals(270, view.getCamera().getParameters().getInt("rotation"));
        assertTrue(front.isPreviewing());
        DeviceCamera.busy = 0;
        click(photo, R.id.change_camera_iv);
        assertTrue(front.isReleased());
        SurfaceView surface = photo.findViewById(R.id.surface_view);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceDestroyed(holder);
        }
        assertFalse(photo.isFinishing());

        DeviceCamera.busy = -1;
        shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_90);
        view = cameraScreen().findViewById(R.id.camera_view);
        assertEquals(0, shadowOf(view.getCamera()).getDisplayOrientation());
    }

    /**
     * The shot reaches the crop screen whole, and the crop that is uploaded holds the framed
     * picture edge to edge: white at the top corners, the blue band at the bottom ones.
     */
    @Test
    public void cropTranslatesToResult() throws Exception {
        TranslateSPUtils.getInstance().setPhotoTranslateSourceLanguageCode("en");
        TranslateSPUtils.getInstance().setPhotoTranslateTargetLanguageCode("zh");
        CropImageActivity crop = capture("HELLO", "WORLD");
        assertPicture(cropView(crop).getViewBitmap());
        click(crop, R.id.fan_yi_iv);
        PhotoTranslateResultActivity result = next(PhotoTranslateResultActivity.class);
        assertTrue(crop.isFinishing());
        String uploaded = new JSONObject(result.getIntent().getStringExtra("photo_translate_result")).getString("originalImageUrl");
        BufferedImage sent = ImageIO.read(new URL(uploaded));
        assertEquals(320, sent.getWidth(), 2);
        assertEquals(470, sent.getHeight(), 2);
        int right = sent.getWidth() - 1, bottom = sent.getHeight() - 1;
        assertTrue(isWhite(sent.getRGB(0, 0)) && isWhite(sent.getRGB(right, 0)));
        assertTrue(isBlue(sent.getRGB(0, bottom)) && isBlue(sent.getRGB(right, bottom)));
        RecyclerView list = result.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("HELLO", text(row(list, 0), R.id.source_text_tv));
        assertEquals("你好", text(row(list, 0), R.id.translate_text_tv));
        assertEquals("WORLD", text(row(list, 1), R.id.source_text_tv));
        assertEquals("世界", text(row(list, 1), R.id.translate_text_tv));

        click(result, R.id.exchange_tv);
        assertEquals(View.GONE, result.findViewById(R.id.original_image_iv).getVisibility());
        assertEquals(View.VISIBLE, result.findViewById(R.id.translate_image_iv).getVisibility());
        assertEquals(View.VISIBLE, result.findViewById(R.id.download_translate_image_tv).getVisibility());
        assertEquals("显示原图", text(result.getWindow().getDecorView(), R.id.exchange_tv));
        click(result, R.id.copy_tv);
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("你好\n世界", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("译文复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rotateTurnsCrop() throws IOException {
        CropImageActivity crop = capture();
        click(crop, R.id.xuan_zhuan_tv);
        assertEquals(90, cropView(crop).getCurrentAngle(), 0.01);
    }

    /**
     * A photo with no text is refused by the backend, with the backend gone the upload fails, and a
     * crop that can't be written is not sent: each time the reason shows and the crop screen stays.
     */
    @Test
    public void failureStaysOnCrop() throws Exception {
        CropImageActivity crop = capture();
        click(crop, R.id.fan_yi_iv);
        await(() -> "未识别到文字".equals(ShadowToast.getTextOfLatestToast()));
        server.stop();
        click(crop, R.id.fan_yi_iv);
        await(() -> "图片上传失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        File output = new File(crop.getIntent().getStringExtra("output_path"));
        assertTrue(output.delete() && output.mkdir());
        click(crop, R.id.fan_yi_iv);
        assertEquals("图片保存失败", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(crop.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void resultWithoutTranslationCloses() {
        PhotoTranslateResultActivity result = open(PhotoTranslateResultActivity.class, new Intent(app(), PhotoTranslateResultActivity.class));
        assertTrue(result.isFinishing());
    }

    /**
     * From Android 13 the album is the system's content picker; its pick goes to the crop screen.
     */
    @Test
    public void albumPickReachesCrop() throws IOException {
        PhotoTranslateActivity photo = open(PhotoTranslateActivity.class, new Intent(app(), PhotoTranslateActivity.class));
        click(photo, R.id.select_image_iv);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        Intent pick = nextStarted();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        File image = File.createTempFile("album", ".jpg");
        image.deleteOnExit();
        Files.write(image.toPath(), jpeg());
        shadowOf(photo).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        CropImageActivity crop = next(CropImageActivity.class);
        await(() -> cropView(crop).getViewBitmap() != null);
        assertTrue(photo.isFinishing());
        assertPicture(cropView(crop).getViewBitmap());
    }

    /**
     * A shot of the given lines on the camera screen; returns the crop screen once its image is
     * loaded.
     */
    private CropImageActivity capture(String... lines) throws IOException {
        DeviceCamera.picture = jpeg(lines);
        PhotoTranslateActivity photo = cameraScreen();
        click(photo, R.id.take_picture_iv);
        CropImageActivity crop = next(CropImageActivity.class);
        assertTrue(photo.isFinishing());
        await(() -> cropView(crop).getViewBitmap() != null);
        return crop;
    }

    /**
     * The camera screen with permission, its surface created as a device would.
     */
    private static PhotoTranslateActivity cameraScreen() {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        PhotoTranslateActivity photo = open(PhotoTranslateActivity.class, new Intent(app(), PhotoTranslateActivity.class));
        SurfaceView surface = photo.findViewById(R.id.surface_view);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        return photo;
    }

    /**
     * A 320×470 JPEG, white with a blue band at the bottom, the lines in large black letters.
     */
    private static byte[] jpeg(String... lines) throws IOException {
        BufferedImage image = new BufferedImage(320, 470, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 320, 430);
        g.setColor(Color.BLUE);
        g.fillRect(0, 430, 320, 40);
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 56));
        for (int i = 0; i < lines.length; i++) {
            g.drawString(lines[i], 40, 150 + i * 110);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    /**
     * The picture of jpeg() at its size, with its blue band.
     */
    private static void assertPicture(Bitmap shown) {
        assertEquals(320, shown.getWidth());
        assertEquals(470, shown.getHeight());
        assertTrue(isBlue(shown.getPixel(160, 450)));
    }

    private static boolean isWhite(int color) {
        return (color & 0xff) > 200 && (color >> 8 & 0xff) > 200 && (color >> 16 & 0xff) > 200;
    }

    private static boolean isBlue(int color) {
        return (color & 0xff) > 200 && (color >> 8 & 0xff) < 60 && (color >> 16 & 0xff) < 60;
    }

    private static GestureCropImageView cropView(Activity crop) {
        return ((UCropView) crop.findViewById(R.id.ucrop)).getCropImageView();
    }

    /**
     * The list's row at this position, bound by its adapter (the short screen shows only the first).
     */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
