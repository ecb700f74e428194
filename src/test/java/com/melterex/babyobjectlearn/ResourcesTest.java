/*
 * Robolectric tests at SDK 35 check the app's packaged resources: the launcher label and icon,
 * that several layouts inflate with the expected root ids and child view types, that the download
 * notification layout works when applied through RemoteViews, and that every generated R constant
 * resolves back to its own name. All tests share one application context and need no particular
 * run order.
 */
package com.melterex.babyobjectlearn;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.*;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ResourcesTest {
    /**
     * Robolectric's application context gives these tests the merged resources and package
     * manager, so no activity has to be started.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void appHasItsLabelAndIcon() {
        assertEquals("Baby Object Learn", context.getApplicationInfo().loadLabel(context.getPackageManager()));
        assertEquals(R.drawable.ic_launcher_logo, context.getApplicationInfo().icon);
    }

    @Test
    public void updateDialogInflatesAndFills() {
        // With a null parent the root view itself is returned, which is why its id can be checked
        // directly.
        View dialog = LayoutInflater.from(context).inflate(R.layout.umeng_update_dialog, null);
        assertEquals(R.id.umeng_update_frame, dialog.getId());
        ((ImageView) dialog.findViewById(R.id.umeng_update_wifi_indicator)).setImageResource(R.drawable.umeng_update_wifi_disable);
        ((CheckBox) dialog.findViewById(R.id.umeng_update_id_check)).setText(R.string.UMIgnore);
        // Each of these four ids must be a Button; a wrong widget type fails with
        // ClassCastException on the cast.
        for (int id : new int[] {R.id.umeng_update_id_close, R.id.umeng_update_id_ok, R.id.umeng_update_id_cancel, R.id.umeng_update_id_ignore}) {
            ((Button) dialog.findViewById(id)).setText(R.string.UMNotNow);
        }
        TextView content = dialog.findViewById(R.id.umeng_update_content);
        content.setText(R.string.UMUpdateContent);
        assertEquals("Update content", content.getText());
    }

    @Test
    public void downloadNotificationAppliesAsRemoteViews() {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.umeng_common_download_notification);
        views.setImageViewResource(R.id.umeng_common_icon_view, R.drawable.umeng_common_gradient_green);
        views.setTextViewText(R.id.umeng_common_title, context.getString(R.string.umeng_common_download_notification_prefix) + "a.apk");
        views.setProgressBar(R.id.umeng_common_progress_bar, 100, 40, false);
        // apply inflates the layout and runs the queued setters on the real views; the FrameLayout
        // only serves as parent for layout params.
        View view = views.apply(context, new FrameLayout(context));
        assertEquals("Downloading a.apk", ((TextView) view.findViewById(R.id.umeng_common_title)).getText());
        assertEquals(40, ((ProgressBar) view.findViewById(R.id.umeng_common_progress_bar)).getProgress());
        // The title must be a direct child of the notification container.
        assertEquals(view.findViewById(R.id.umeng_common_notification), view.findViewById(R.id.umeng_common_title).getParent());
    }

    @Test
    public void adViewsInflateAndFill() {
        FrameLayout adview = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.tb_munion_adview, null);
        assertEquals(R.id.promoter_frame, adview.getId());
        assertEquals(adview.findViewById(R.id.progress_frame), adview.findViewById(R.id.loading).getParent());
        TextView status = adview.findViewById(R.id.status_msg);
        status.setText(context.getString(R.string.tb_munion_tip_download_prefix) + "a.apk");
        assertEquals("Downloading a.apk", status.getText());
        ImageView image = LayoutInflater.from(context).inflate(R.layout.tb_munion_aditem, null).findViewById(R.id.ad_image);
        image.setImageResource(R.drawable.tb_munion_icon);
        // The color resource must equal this literal ARGB value exactly, alpha included.
        assertEquals(0xFFFF0000, context.getColor(R.color.tb_munion_item_force));
    }

    @Test
    public void everyIdResolvesToItsOwnNameAndType() throws Exception {
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // Builds the expected name in "package:type/entry" form, e.g. R.string.UMIgnore
                // gives "<package>:string/UMIgnore".
                String name = context.getPackageName() + ":" + type.getSimpleName() + "/" + field.getName();
                assertEquals(name, context.getResources().getResourceName(field.getInt(null)));
            }
        }
    }
}
