package com.galmeza.claimdiconsumeroic.view;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KeyboardServicesTest {

    @Test
    public void layoutWithoutKeyboardReportsClosed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        final int[] closed = {0};
        new KeyboardServices(activity).register(root, new KeyboardServices.OnKeyboardChanged() {
            @Override
            public void onShown() {
                throw new AssertionError("no keyboard is up");
            }

            @Override
            public void onClosed() {
                closed[0]++;
            }
        });
        root.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(1, closed[0]);
    }
}
