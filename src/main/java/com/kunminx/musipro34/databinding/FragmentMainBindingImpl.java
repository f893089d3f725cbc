/*
 * Binds the main fragment's toolbar views to a click proxy. The constructor collects views from
 * the inflated root, builds five click listeners and schedules a full bind. The first
 * executeBindings pass attaches those listeners to the menu, icon, search and title views and sets
 * the toolbar background. Every click comes back through _internalCallbackOnClick, which reads the
 * current proxy only when the click happens. Shared state lives in mDirtyFlags, guarded by the
 * binding's monitor: invalidateAll and setClick set bits, and executeBindings takes and clears
 * them in one step.
 */
package com.kunminx.musipro34.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.free.music.downloader.eron.R;
import com.kunminx.architecture.ui.binding.Drawables;
import com.kunminx.architecture.ui.binding.ProxyDrawable;

public class FragmentMainBindingImpl extends FragmentMainBinding implements com.kunminx.musipro34.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Views found by id alone occupy bindings indexes 7 to 10, after the tagged views cast
        // from indexes 0 to 6, which is why mapBindings is asked for 11 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar_layout, 7);
        sViewsWithIds.put(R.id.collapse_layout, 8);
        sViewsWithIds.put(R.id.iv_bg, 9);
        sViewsWithIds.put(R.id.flowLayout, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Listener fields pair with views and ids as follows: 15 (id 1) iMenu, 16 (id 2) ivMenu, 17
     * (id 3) ivIcon, 18 (id 4) tvApp, 19 (id 5) ivSearch. Ids 1 and 2 open or close the drawer;
     * ids 3 to 5 search.
     */
    @Nullable
    public final com.kunminx.musipro34.generated.callback.OnClickListener mCallback16;
    @Nullable
    public final com.kunminx.musipro34.generated.callback.OnClickListener mCallback17;
    @Nullable
    public final com.kunminx.musipro34.generated.callback.OnClickListener mCallback15;
    @Nullable
    public final com.kunminx.musipro34.generated.callback.OnClickListener mCallback18;
    @Nullable
    public final com.kunminx.musipro34.generated.callback.OnClickListener mCallback19;

    /**
     * mapBindings walks root and fills an 11-slot array with views found by tag or by the ids in
     * sViewsWithIds. The private constructor then casts that array by index.
     */
    public FragmentMainBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.kunminx.musipro34.k_ui.k_view.K_FlowLayout) bindings[10]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[4]
            , (net.steamcrafted.materialiconlib.MaterialIconView) bindings[3]
            , (net.steamcrafted.materialiconlib.MaterialIconView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that mapBindings used to locate each bound view.
        this.iMenu.setTag(null);
        this.ivIcon.setTag(null);
        this.ivMenu.setTag(null);
        this.ivSearch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar.setTag(null);
        this.tvApp.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.kunminx.musipro34.generated.callback.OnClickListener(this, 2);
        mCallback17 = new com.kunminx.musipro34.generated.callback.OnClickListener(this, 3);
        mCallback15 = new com.kunminx.musipro34.generated.callback.OnClickListener(this, 1);
        mCallback18 = new com.kunminx.musipro34.generated.callback.OnClickListener(this, 4);
        mCallback19 = new com.kunminx.musipro34.generated.callback.OnClickListener(this, 5);
        // Runs last, after every listener field is assigned, so the first bind cannot attach a
        // null listener. It also replaces the all-ones initial value of mDirtyFlags with 0x4
        // alone.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is the 'all' bit and the only bit executeBindings acts on, so setting it is
                // what gets listeners and the background applied.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x2 from setClick, even though
            // executeBindings does nothing for 0x2 alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 casts to K_MainViewModel but stores nothing, and still reports true; a different
        // type throws ClassCastException. Id 1 goes to setClick, and null passes either cast. Any
        // other id returns false.
        if (2 == variableId) {
            // the view model is not bound by this layout
            com.kunminx.musipro34.k_bridge.k_state.K_MainViewModel vm = (com.kunminx.musipro34.k_bridge.k_state.K_MainViewModel) variable;
        }
        else if (1 == variableId) {
            setClick((com.kunminx.musipro34.k_ui.k_page.MainFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setClick(@Nullable com.kunminx.musipro34.k_ui.k_page.MainFragment.ClickProxy Click) {
        // Listeners read mClick when a click happens, so once this field is written the new proxy
        // takes effect without re-attaching any listener.
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x2 marks the click variable. executeBindings tests only 0x4, so a proxy change
            // on its own rebinds nothing.
            mDirtyFlags |= 0x2L;
        }
        // variable id of click
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // Listener 1 `MainFragment$ClickProxy#openOrCloseDrawer()`
        // Listener 2 `MainFragment$ClickProxy#openOrCloseDrawer()`
        // Listener 3 `MainFragment$ClickProxy#search()`
        // Listener 4 `MainFragment$ClickProxy#search()`
        // Listener 5 `MainFragment$ClickProxy#search()`
        switch(sourceId) {
            // Each case copies mClick into a local before the null check, so the proxy tested is
            // the one called even if setClick runs in between; a null proxy makes the click a
            // no-op. Ids 1 and 2 both open or close the drawer.
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.kunminx.musipro34.k_ui.k_page.MainFragment.ClickProxy click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.openOrCloseDrawer();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click
                com.kunminx.musipro34.k_ui.k_page.MainFragment.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.openOrCloseDrawer();
                }
                break;
            }
            // Ids 3, 4 and 5 all call search. They come from ivIcon, tvApp and ivSearch
            // respectively.
            case 3: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.kunminx.musipro34.k_ui.k_page.MainFragment.ClickProxy click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.search();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.kunminx.musipro34.k_ui.k_page.MainFragment.ClickProxy click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.search();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.kunminx.musipro34.k_ui.k_page.MainFragment.ClickProxy click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.search();
                }
                break;
            }
        }
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared in one locked step. Bits set by setClick or invalidateAll
        // after this point stay in mDirtyFlags for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the 'all' bit triggers work, so listeners and background are applied on the first
        // pass and after each invalidateAll, never when only 0x2 is set.
        if ((dirtyFlags & 0x4L) != 0) {
            com.kunminx.architecture.utils.ClickUtils.applySingleDebouncing(this.iMenu, mCallback15);
            com.kunminx.architecture.utils.ClickUtils.applySingleDebouncing(this.ivIcon, mCallback17);
            // ivMenu is the one view given a plain listener instead of applySingleDebouncing.
            this.ivMenu.setOnClickListener(mCallback16);
            com.kunminx.architecture.utils.ClickUtils.applySingleDebouncing(this.ivSearch, mCallback19);
            // toolbar background: a default drawable plus optional per-state drawables
            View toolbar = this.toolbar;
            // Drawables.tmpPadding is a static array that every caller reuses, so its values only
            // matter between the save and the restore below.
            int[] tmpPadding = Drawables.tmpPadding;
            // Only the default drawable gets non-empty arguments; each per-state call passes null,
            // 0 and 0. drawableCount counts whichever calls return non-null.
            Drawable defaultDrawable = Drawables.create(-1, 862348902, 10.0F);
            int drawableCount = defaultDrawable != null ? 1 : 0;
            Drawable checkedDrawable = Drawables.create(null, 0, 0.0F);
            if (checkedDrawable != null) {
                drawableCount++;
            }
            Drawable checkableDrawable = Drawables.create(null, 0, 0.0F);
            if (checkableDrawable != null) {
                drawableCount++;
            }
            Drawable enabledDrawable = Drawables.create(null, 0, 0.0F);
            if (enabledDrawable != null) {
                drawableCount++;
            }
            Drawable focusedDrawable = Drawables.create(null, 0, 0.0F);
            if (focusedDrawable != null) {
                drawableCount++;
            }
            Drawable pressedDrawable = Drawables.create(null, 0, 0.0F);
            if (pressedDrawable != null) {
                drawableCount++;
            }
            Drawable selectedDrawable = Drawables.create(null, 0, 0.0F);
            if (selectedDrawable != null) {
                drawableCount++;
            }
            if (drawableCount >= 1) {
                // padding is saved here and restored after the background is replaced
                boolean restorePadding = defaultDrawable == null || drawableCount == 1;
                if (restorePadding) {
                    tmpPadding[0] = toolbar.getPaddingLeft();
                    tmpPadding[1] = toolbar.getPaddingTop();
                    tmpPadding[2] = toolbar.getPaddingRight();
                    tmpPadding[3] = toolbar.getPaddingBottom();
                }
                // A lone default needs no state proxy, so it becomes the background itself.
                if (drawableCount == 1 && defaultDrawable != null) {
                    toolbar.setBackground(defaultDrawable);
                } else {
                    ProxyDrawable proxyDrawable = new ProxyDrawable();
                    if (checkedDrawable != null) {
                        proxyDrawable.addState(new int[]{android.R.attr.state_checked}, checkedDrawable);
                    }
                    if (checkableDrawable != null) {
                        proxyDrawable.addState(new int[]{android.R.attr.state_checkable}, checkableDrawable);
                    }
                    if (enabledDrawable != null) {
                        proxyDrawable.addState(new int[]{android.R.attr.state_enabled}, enabledDrawable);
                    }
                    if (focusedDrawable != null) {
                        proxyDrawable.addState(new int[]{android.R.attr.state_focused}, focusedDrawable);
                    }
                    if (pressedDrawable != null) {
                        proxyDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
                    }
                    if (selectedDrawable != null) {
                        proxyDrawable.addState(new int[]{android.R.attr.state_selected}, selectedDrawable);
                    }
                    // The catch-all entry, state set {0}, is added after every specific state.
                    if (defaultDrawable != null) {
                        proxyDrawable.addState(new int[]{0}, defaultDrawable);
                    } else {
                        // fall back to the current background, unwrapped if it is already a proxy
                        Drawable background = toolbar.getBackground();
                        if (background != null) {
                            // If the current background is already a proxy, its originDrawable
                            // field is used instead, so one proxy is not added inside another on a
                            // repeat pass.
                            Drawable originDrawable = background instanceof ProxyDrawable
                                    ? ((ProxyDrawable) background).originDrawable : background;
                            proxyDrawable.addState(new int[]{0}, originDrawable);
                        }
                    }
                    toolbar.setBackground(proxyDrawable);
                }
                if (restorePadding) {
                    toolbar.setPadding(tmpPadding[0], tmpPadding[1], tmpPadding[2], tmpPadding[3]);
                }
            }
            // tvApp gets its debounced search listener after the background work, still inside the
            // 0x4 branch.
            com.kunminx.architecture.utils.ClickUtils.applySingleDebouncing(this.tvApp, mCallback18);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): click
        flag 2 (0x4L): all
    flag mapping end*/
}
