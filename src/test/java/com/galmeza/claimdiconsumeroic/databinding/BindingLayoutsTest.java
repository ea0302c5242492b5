/*
 * Checks that every listed data-binding layout inflates into a binding object with each view and
 * nested binding field set. It does this by walking the generated binding classes through
 * reflection. A second test binds a driver form to its view model and checks both directions of
 * the binding.
 */
package com.galmeza.claimdiconsumeroic.databinding;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import com.galmeza.claimdiconsumeroic.R;
import com.galmeza.claimdiconsumeroic.viewModel.AccidentDriverInfoViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs on Robolectric without AppTestSupport, so no app start or server is involved.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {
    /**
     * The layouts under test, each expected to produce a ViewDataBinding.
     */
    private static final int[] LAYOUTS = {R.layout.activity_main, R.layout.activity_preview,
            R.layout.fragment_accident_driver, R.layout.fragment_add_car_detail,
            R.layout.fragment_car_accident_car_party_confirm, R.layout.fragment_car_accident_driver_info,
            R.layout.fragment_car_accident_my_qr, R.layout.fragment_car_accident_photo,
            R.layout.fragment_car_accident_sending, R.layout.fragment_car_detail,
            R.layout.fragment_car_detail_part_two, R.layout.fragment_main, R.layout.item_app_bar,
            R.layout.item_app_bar_main, R.layout.item_car, R.layout.item_car_plate, R.layout.item_car_policy,
            R.layout.nav_header_main, R.layout.view_button};

    private LayoutInflater inflater;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        // Sets AppTheme before the inflater is created, so the theme attributes used by the
        // layouts resolve during inflation.
        context.setTheme(R.style.AppTheme);
        inflater = LayoutInflater.from(context);
    }

    @Test
    public void everyBoundLayoutInflatesWithAllItsViews() throws Exception {
        for (int layout : LAYOUTS) {
            // Inflates with a null parent and without attaching, which is enough to build the
            // binding.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, null, false);
            String name = RuntimeEnvironment.getApplication().getResources().getResourceEntryName(layout);
            // DataBindingUtil gives null for a layout without binding markup. The layout's
            // resource name is used as the failure message.
            assertNotNull(name, binding);
            assertViewsFound(binding, name);
            // Runs the binding expressions with no variables set, so the test fails if any of them
            // throws.
            binding.executePendingBindings();
        }
    }

    private void assertViewsFound(Object binding, String name) throws Exception {
        // Walks from the generated class up to, but not including, ViewDataBinding, covering both
        // a generated base class and its implementation.
        for (Class<?> type = binding.getClass(); type != ViewDataBinding.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                boolean bound = View.class.isAssignableFrom(field.getType())
                        || ViewDataBinding.class.isAssignableFrom(field.getType());
                // Static fields and fields that are neither views nor bindings are skipped.
                if (Modifier.isStatic(field.getModifiers()) || !bound) continue;
                field.setAccessible(true);
                Object view = field.get(binding);
                assertNotNull(name + "." + field.getName(), view);
                // Included layouts have their own binding, so their views are checked too, under a
                // dotted name.
                if (view instanceof ViewDataBinding) assertViewsFound(view, name + "." + field.getName());
            }
        }
    }

    @Test
    public void driverFormShowsLaterChangesAndHandsTypedTextBack() {
        FragmentCarAccidentDriverInfoBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_car_accident_driver_info, null, false);
        AccidentDriverInfoViewModel viewModel = new AccidentDriverInfoViewModel(1L, null, null);
        binding.setViewmodel(viewModel);
        binding.executePendingBindings();

        viewModel.driverName.set("Somchai");
        viewModel.isDisplay.set(true);
        // Changes to observable fields rebind on the main looper, so it must run before the views
        // show them.
        shadowOf(Looper.getMainLooper()).idle();
        // The parent of the name field follows isDisplay and becomes visible once it is true.
        assertEquals(View.VISIBLE, ((View) binding.tlDriverName.getParent()).getVisibility());
        assertEquals("Somchai", binding.tlDriverName.getEditText().getText().toString());

        // Text typed into the last-name field is written straight back into driverLastName through
        // the two-way binding.
        binding.tlLastName.getEditText().setText("Jaidee");
        assertEquals("Jaidee", viewModel.driverLastName.get());
    }
}
