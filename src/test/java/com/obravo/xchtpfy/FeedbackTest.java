/*
 * Exercises the feedback screen through its real views: taps and text entry go through click and
 * setText, and images come in through addImage, which answers the picker with a file that
 * DeviceMediaStore decodes. Submitted feedback is read back from the server's recorded feedback
 * list, and the uploaded images are fetched from their URLs and measured with ImageIO. The image
 * grid is read through tiles(), which prints the screen first and so idles the main looper,
 * letting every check see views updated by the latest clicks. Each test opens its own
 * FeedbackActivity against the fresh backend that AppTest starts.
 */
package com.obravo.xchtpfy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.leon.base.activity.FeedbackActivity;
import com.leon.base.dialog.YesNoDialog;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Feedback: message rules, images picked and removed, and the sending with the uploaded images.
 * Picked images are decoded as on a device, so graphics are native.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = AppTest.DeviceMediaStore.class)
public class FeedbackTest extends AppTest {

    @Test
    public void feedbackWithTypeContactAndTwoImagesReachesBackend() throws Exception {
        FeedbackActivity feedback = open(FeedbackActivity.class, new Intent(app(), FeedbackActivity.class));
        click(feedback, R.id.type_1_tv);
        text(feedback, R.id.edt_message).setText("拍照翻译识别不准");
        text(feedback, R.id.edt_contact).setText("me@example.com");
        addImage(feedback);
        addImage(feedback);
        // Two picked images plus the add tile make three items; five images, below, leave no add
        // tile.
        assertEquals(3, tiles(feedback).getAdapter().getItemCount());
        click(feedback, R.id.btn_commit);
        // The commit's requests run off the main thread, so await keeps idling the main looper
        // until the screen finishes itself.
        await(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // The first recorded submission, as a map of the form fields the backend received.
        Map<String, String> sent = server.feedback.get(0);
        assertEquals("拍照翻译识别不准", sent.get("message"));
        // The type sent is the label text of the chosen type view.
        assertEquals(text(feedback, R.id.type_1_tv).getText().toString(), sent.get("type"));
        assertEquals("me@example.com", sent.get("contact"));
        // The image URLs arrive in one comma-joined field; two distinct entries mean each pick was
        // uploaded on its own.
        String[] urls = sent.get("urls").split(",");
        assertEquals(2, urls.length);
        assertNotEquals(urls[0], urls[1]);
        for (String url : urls) {
            assertTrue(url.startsWith(server.url() + "/files/"));
            // The picked picture itself: the avatar, 96×96 and grey.
            BufferedImage image = ImageIO.read(new URL(url));
            assertEquals(96, image.getWidth());
            assertEquals(96, image.getHeight());
            // The low byte of getRGB is the blue channel; the centre pixel must be within 4 of
            // 0x9e.
            assertEquals(0x9e, image.getRGB(48, 48) & 0xff, 4);
        }
    }

    @Test
    public void emptyMessageIsRefused() {
        FeedbackActivity feedback = open(FeedbackActivity.class, new Intent(app(), FeedbackActivity.class));
        // With an empty message the commit is refused before any request: a toast shows, the
        // screen stays and the backend records nothing.
        click(feedback, R.id.btn_commit);
        assertEquals("请编辑意见与建议", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        assertTrue(server.feedback.isEmpty());
    }

    @Test
    public void messageStopsAt200Characters() {
        FeedbackActivity feedback = open(FeedbackActivity.class, new Intent(app(), FeedbackActivity.class));
        // 250 characters are set but the field keeps 200, and the counter shows that kept length
        // against the limit.
        text(feedback, R.id.edt_message).setText("字".repeat(250));
        assertEquals(200, text(feedback, R.id.edt_message).length());
        assertEquals("200/200", text(feedback, R.id.tv_message_number).getText().toString());
    }

    @Test
    public void removingAnImageBringsBackTheAddTile() {
        FeedbackActivity feedback = open(FeedbackActivity.class, new Intent(app(), FeedbackActivity.class));
        for (int i = 0; i < 5; i++) {
            addImage(feedback);
        }
        // Five images fill the grid and the add tile is gone.
        RecyclerView tiles = tiles(feedback);
        // Once the grid is full, the item count equals the image count.
        assertEquals(5, tiles.getAdapter().getItemCount());
        assertEquals(View.GONE, tiles.getChildAt(0).findViewById(R.id.add_tv).getVisibility());
        tiles.getChildAt(2).findViewById(R.id.delete_iv).performClick();
        printScreen(feedback);
        // Still five items after a delete: four images plus the add tile, which is back at
        // position 0 and pushes the images behind it.
        assertEquals(5, tiles.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, tiles.getChildAt(0).findViewById(R.id.add_tv).getVisibility());
        assertEquals(View.VISIBLE, tiles.getChildAt(1).findViewById(R.id.delete_iv).getVisibility());
    }

    /**
     * A cancelled pick keeps the add tile; after a pick that can't be read, removing the only image
     * brings it back.
     */
    @Test
    public void cancelledOrFailedPickLeavesAWayToAdd() {
        FeedbackActivity feedback = open(FeedbackActivity.class, new Intent(app(), FeedbackActivity.class));
        addImage(feedback);
        RecyclerView tiles = tiles(feedback);
        // No question is handled here, since it is asked only before the first pick, which
        // addImage already answered.
        tiles.getChildAt(0).findViewById(R.id.add_tv).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(feedback).getNextStartedActivityForResult();
        // A cancelled pick with no data leaves one image and the add tile.
        shadowOf(feedback).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        printScreen(feedback);
        assertEquals(2, tiles.getAdapter().getItemCount());
        tiles.getChildAt(0).findViewById(R.id.add_tv).performClick();
        picker = shadowOf(feedback).getNextStartedActivityForResult();
        // The file under this name is expected to be absent, so the URI returned can't be read.
        Uri gone = Uri.fromFile(new File("stubs/server/data/gone.png").getAbsoluteFile());
        shadowOf(feedback).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(gone));
        printScreen(feedback);
        // After the unreadable pick the grid holds a single item, with a delete button.
        assertEquals(1, tiles.getAdapter().getItemCount());
        tiles.getChildAt(0).findViewById(R.id.delete_iv).performClick();
        printScreen(feedback);
        // Still one item, now showing the add tile, so another pick is possible.
        assertEquals(1, tiles.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, tiles.getChildAt(0).findViewById(R.id.add_tv).getVisibility());
    }

    /**
     * Returns the view itself, for setText and length checks.
     */
    private static TextView text(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /**
     * Returns the shown string of a dialog's text view.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Printing first idles the main looper, so the adapter and child views are current when read.
     */
    private static RecyclerView tiles(Activity activity) {
        printScreen(activity);
        return activity.findViewById(R.id.img_rv);
    }

    /**
     * Taps the add tile, agrees to the question asked before the first pick, and answers the
     * system picker with a real image file.
     */
    private static void addImage(FeedbackActivity feedback) {
        // The add tile sits at position 0, as the grid checks in the tests rely on.
        tiles(feedback).getChildAt(0).findViewById(R.id.add_tv).performClick();
        printScreen(feedback);
        Dialog question = ShadowDialog.getLatestDialog();
        // getLatestDialog still returns the last dialog after it closed, so isShowing tells a new
        // question from one already answered.
        if (question instanceof YesNoDialog && question.isShowing()) {
            assertEquals("当前操作会访问手机图片资源，是否确定？", text(question, R.id.title_tv));
            question.findViewById(R.id.confirm_tv).performClick();
        }
        // Robolectric records the picker launch instead of running it; its intent is answered
        // below as the system picker would.
        ShadowActivity.IntentForResult picker = shadowOf(feedback).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertEquals("image/*", picker.intent.getType());
        // An absolute file URI lets DeviceMediaStore open and decode the real avatar.
        Uri image = Uri.fromFile(new File("stubs/server/data/avatar.png").getAbsoluteFile());
        shadowOf(feedback).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(image));
        printScreen(feedback);
    }
}
