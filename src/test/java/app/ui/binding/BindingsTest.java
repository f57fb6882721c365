/*
 * Checks every view binding class in the binding source folder by reflection. Each class named
 * there is loaded. Its inflate overloads are called, and also bind for the classes listed in
 * BIND_ONLY. Every public field must then be non-null, and nested bindings are checked the same
 * way. The second test pins the NullPointerException message that bind throws, naming the first
 * view it cannot find.
 */
package app.ui.binding;

import static org.junit.Assert.*;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import cn.moyu.chat.R;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    // These bindings have no inflate methods: they bind the layout that holds their views.
    private static final Map<String, Integer> BIND_ONLY = Map.of("ChatCallBinding", R.layout.layout_chat_call,
            "CouplesWingsBinding", R.layout.layout_couples_wings, "CpPropsBinding", R.layout.layout_cp_props,
            "FarmLandBinding", R.layout.layout_farm_land, "GameInviteBinding", R.layout.layout_game_invite,
            "MatchAcceptBinding", R.layout.layout_match_accept);

    /**
     * Uses AppTheme, so layouts that rely on theme attributes or AppCompat widgets can inflate.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void everyBindingInflatesItsLayoutWithAllItsViews() throws Exception {
        // The path is relative to the working directory, so the test must run from the module
        // root; the count check makes a folder with too few files fail instead of checking almost
        // nothing.
        String[] files = new File("src/main/java/app/ui/binding").list();
        assertTrue(files.length > 74);
        for (String file : files) {
            String name = file.replace(".java", "");
            Class<?> cls = Class.forName("app.ui.binding." + name);
            if (BIND_ONLY.containsKey(name)) {
                // bind and inflate are static, so each is invoked with a null receiver.
                assertViews(name, cls.getMethod("bind", View.class).invoke(null, inflater.inflate(BIND_ONLY.get(name), null)));
            }
            for (Method inflate : cls.getMethods()) {
                if (!inflate.getName().equals("inflate")) {
                    continue;
                }
                // The one-argument overload takes only the inflater; any other overload is called
                // as (inflater, parent, true). With true the root is attached, so child 0 of the
                // FrameLayout is the inflated root, and holds checks that some public field of the
                // binding is that very view.
                if (inflate.getParameterCount() == 1) {
                    assertViews(name, inflate.invoke(null, inflater));
                } else {
                    FrameLayout parent = new FrameLayout(inflater.getContext());
                    Object attached = inflate.invoke(null, inflater, parent, true);
                    assertViews(name, attached);
                    assertTrue(name, holds(attached, parent.getChildAt(0)));
                }
            }
        }
    }

    @Test
    public void bindNamesTheFirstMissingView() {
        // An empty ConstraintLayout has none of the ids, so bind fails on its first lookup, which
        // is layoutCommonProblem.
        NullPointerException e = assertThrows(NullPointerException.class,
                () -> AboutUsBinding.bind(new ConstraintLayout(inflater.getContext())));
        assertEquals("Missing required view with ID: layoutCommonProblem", e.getMessage());

        View root = inflater.inflate(R.layout.activity_about_us, null);
        ((ViewGroup) root).removeView(root.findViewById(R.id.logo_img));
        e = assertThrows(NullPointerException.class, () -> AboutUsBinding.bind(root));
        assertEquals("Missing required view with ID: logoImg", e.getMessage());
    }

    /**
     * Compares by identity, so a field holding an equal but different view does not count.
     */
    private static boolean holds(Object binding, View root) throws IllegalAccessException {
        for (Field f : binding.getClass().getFields()) {
            if (f.get(binding) == root) {
                return true;
            }
        }
        return false;
    }

    // Every field is set, and so is every field of the nested bindings.
    private static void assertViews(String name, Object binding) throws IllegalAccessException {
        // Any value that is not a View is treated as a nested binding and checked recursively; the
        // dotted name in the failure message points to the exact field.
        for (Field f : binding.getClass().getFields()) {
            Object value = f.get(binding);
            assertNotNull(name + "." + f.getName(), value);
            if (!(value instanceof View)) {
                assertViews(name + "." + f.getName(), value);
            }
        }
    }
}
