/*
 * Turns an inflated root view into its generated binding. getDataBinder first checks that the
 * layout id is one this mapper knows. It then checks that the root view's tag names that same
 * layout, and picks the Impl by the tag. getLayoutId reads the static tag-to-layout table, and it
 * serves both that tag check and the lookups the data binding library makes. convertBrIdToString
 * turns a variable id into its name from a fixed table.
 */
package com.kunminx.musipro34;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.free.music.downloader.eron.R;
import com.kunminx.musipro34.databinding.ActivityDownloadedBindingImpl;
import com.kunminx.musipro34.databinding.ActivityMainBindingImpl;
import com.kunminx.musipro34.databinding.ActivityMainBindingLandImpl;
import com.kunminx.musipro34.databinding.AdapterLibraryBindingImpl;
import com.kunminx.musipro34.databinding.AdapterPlayItemBindingImpl;
import com.kunminx.musipro34.databinding.FragmentDrawerBindingImpl;
import com.kunminx.musipro34.databinding.FragmentMainBindingImpl;
import com.kunminx.musipro34.databinding.FragmentMainBindingLandImpl;
import com.kunminx.musipro34.databinding.FragmentPlayerBindingImpl;
import com.kunminx.musipro34.databinding.FragmentPlayerBindingLandImpl;
import com.kunminx.musipro34.databinding.FragmentSearchBindingImpl;

import java.util.HashMap;

/**
 * Maps each binding layout, told apart by its root tag ("layout/x_0" or "layout-land/x_0"), to
 * its Binding Impl. Impls that take their views directly get them found by id here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The key is the root view's tag and the value is the layout resource. The portrait and
     * landscape tags of one layout share a value, so containsValue and getLayoutId agree for both,
     * while only the tag decides which Impl is built.
     */
    private static final HashMap<String, Integer> sLayoutIds = new HashMap<>();
    static {
        sLayoutIds.put("layout/activity_downloaded_0", R.layout.activity_downloaded);
        sLayoutIds.put("layout/activity_main_0", R.layout.activity_main);
        sLayoutIds.put("layout-land/activity_main_0", R.layout.activity_main);
        sLayoutIds.put("layout/adapter_library_0", R.layout.adapter_library);
        sLayoutIds.put("layout/adapter_play_item_0", R.layout.adapter_play_item);
        sLayoutIds.put("layout/fragment_drawer_0", R.layout.fragment_drawer);
        sLayoutIds.put("layout/fragment_main_0", R.layout.fragment_main);
        sLayoutIds.put("layout-land/fragment_main_0", R.layout.fragment_main);
        sLayoutIds.put("layout/fragment_player_0", R.layout.fragment_player);
        sLayoutIds.put("layout-land/fragment_player_0", R.layout.fragment_player);
        sLayoutIds.put("layout/fragment_search_0", R.layout.fragment_search);
    }

    // Variable ids the Impls use in setVariable: 1 is click, 2 is vm.
    private static final String[] sBrNames = {"_all", "click", "vm"};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown layout id returns null rather than throwing, so the caller can treat it as
        // not handled here. containsValue walks every entry on each call.
        if (!sLayoutIds.containsValue(layoutId)) {
            return null;
        }
        Object tag = view.getTag();
        // Example: a view tagged layout-land/fragment_main_0 and inflated for
        // R.layout.fragment_main passes, because the land key maps to the same id. A tag that
        // belongs to another layout throws. A null tag fails instanceof, so getLayoutId never sees
        // null from this line.
        if (!(tag instanceof String) || getLayoutId((String) tag) != layoutId) {
            throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
        }
        ViewDataBinding binding;
        // Only tags that passed the check above reach this switch, so every case is a key of the
        // table. The default case serves the one key left over, layout-land/fragment_main_0.
        switch ((String) tag) {
            // Impls returned at once are built from the root view and component alone, and this
            // method does not tag them.
            case "layout/activity_downloaded_0":
                return new ActivityDownloadedBindingImpl(view, component);
            case "layout/fragment_main_0":
                return new FragmentMainBindingImpl(view, component);
            case "layout/fragment_player_0":
                return new FragmentPlayerBindingImpl(view, component);
            case "layout-land/fragment_player_0":
                return new FragmentPlayerBindingLandImpl(view, component);
            case "layout/fragment_search_0":
                return new FragmentSearchBindingImpl(view, component);
            case "layout/activity_main_0":
                // The portrait binding observes two LiveData fields.
                binding = new ActivityMainBindingImpl(component, view, 2, (DrawerLayout) view);
                break;
            case "layout-land/activity_main_0":
                // The landscape binding gets 0 as its field count, so unlike the portrait one it
                // watches no LiveData. In both cases the root cast throws unless the layout's root
                // is a DrawerLayout.
                binding = new ActivityMainBindingLandImpl(component, view, 0, (DrawerLayout) view);
                break;
            case "layout/adapter_library_0":
                // findViewById searches the row's whole tree. An id missing from the layout passes
                // null to the Impl for that view.
                binding = new AdapterLibraryBindingImpl(component, view,
                        view.findViewById(R.id.tv_icon),
                        view.findViewById(R.id.tv_summary),
                        view.findViewById(R.id.tv_title));
                break;
            case "layout/adapter_play_item_0":
                // The root itself is passed as the ConstraintLayout argument, so the row's root
                // must be a ConstraintLayout or the cast throws.
                binding = new AdapterPlayItemBindingImpl(component, view,
                        view.findViewById(R.id.iv_cover),
                        view.findViewById(R.id.iv_download),
                        (ConstraintLayout) view,
                        view.findViewById(R.id.tv_artist),
                        view.findViewById(R.id.tv_title));
                break;
            case "layout/fragment_drawer_0":
                binding = new FragmentDrawerBindingImpl(component, view,
                        view.findViewById(R.id.header),
                        view.findViewById(R.id.rv));
                break;
            default:
                // Reached only by layout-land/fragment_main_0. Its toolbar, menu, icon and search
                // views are looked up by id like the rows above.
                binding = new FragmentMainBindingLandImpl(component, view,
                        view.findViewById(R.id.flowLayout),
                        view.findViewById(R.id.i_menu),
                        view.findViewById(R.id.iv_icon),
                        view.findViewById(R.id.iv_menu),
                        view.findViewById(R.id.iv_search),
                        view.findViewById(R.id.toolbar),
                        view.findViewById(R.id.tv_app));
                break;
        }
        // These Impls leave the root tag to their maker; DataBindingUtil.getBinding reads it.
        view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
        // Every path through the switch assigns a new Impl, so the binding returned here is never
        // null.
        return binding;
    }

    /**
     * Callers get null for every layout id, so inflating any of these layouts as a set of roots
     * yields no binding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout here has a <merge> root.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag, or a tag not in the table, gives 0. No layout resource has id 0, so
        // getDataBinder's tag check fails for such a view.
        Integer id = tag == null ? null : sLayoutIds.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Ids 0 to 2 map to _all, click and vm. Any other id, negative ones included, gives null
        // instead of going out of bounds.
        return localId >= 0 && localId < sBrNames.length ? sBrNames[localId] : null;
    }
}
