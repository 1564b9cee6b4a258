/*
 * Builds and attaches the views of a drawer described by a DrawerBuilder, reading and writing the
 * builder's fields directly. createContainer and addItems turn builder.drawerItems into a vertical
 * LinearLayout whose children carry their DrawerItem as tag, and createStickyFooter uses that
 * container as the sticky footer when there are items. createStickyFooter and createStickyHeader
 * pin their views to the bottom and top of builder.rootLayout and keep builder.recyclerView
 * between them with RelativeLayout rules. They also register any plain footerView or headerView
 * with the footer or header adapter. selectItemAt and selectItem mark a footer child selected and
 * dispatch the click, while findItemPosition and applyDrawerLayoutParams handle lookup and sizing.
 */
package app.drawer;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.mikepenz.materialdrawer.R;

import app.drawer.builder.DrawerItemBuilder;
import app.drawer.item.DrawerItem;
import app.drawer.item.ExpandableItem;
import app.drawer.util.ViewUtils;
import app.util.ThemeUtils;

class DrawerUtils {

    /**
     * Adds a full-width bar at least 1 dp tall, coloured from the drawer divider theme attribute
     * with the matching colour resource as fallback.
     */
    private static void addDivider(Context ctx, ViewGroup container) {
        LinearLayout divider = new LinearLayout(ctx);
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        divider.setMinimumHeight((int) ThemeUtils.dpToPx(1, ctx));
        divider.setOrientation(LinearLayout.VERTICAL);
        divider.setBackgroundColor(ThemeUtils.getThemeColor(ctx, R.attr.material_drawer_divider, R.color.material_drawer_divider));
        container.addView(divider, dividerParams);
    }

    public static ViewGroup createContainer(Context context, DrawerBuilder builder, View.OnClickListener onClickListener) {
        ViewGroup container;

        container = new LinearLayout(context);
        container.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ((LinearLayout) container).setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(ThemeUtils.getThemeColor(context, R.attr.material_drawer_background, R.color.material_drawer_background));
        // The divider goes in before the items, so it sits above them at the top of the container.
        if (builder.hasDivider) addDivider(context, (LinearLayout) container);

        //add the items to the ViewGroup
        addItems(builder, container, onClickListener);

        return container;
    }

   
    public static void addItems(DrawerBuilder builder, ViewGroup itemContainer, View.OnClickListener onClickListener) {
        for (DrawerItem systemItem : builder.drawerItems) {
            View view = systemItem.createView(itemContainer.getContext(), itemContainer);
            //keep the drawerItem on the view so a click can find it again
            view.setTag(systemItem);
            //only enabled items get the onClickListener

            if (systemItem.isEnabled()) {
                view.setOnClickListener(onClickListener);
            }
            //add the view to the itemContainer
            itemContainer.addView(view);

            // The selectable background is applied to every item, enabled or not, after it joins
            // the container.
            ViewUtils.applySelectableBackground(view);
        }
        //set the padding on the container to 0dp
        itemContainer.setPadding(0, 0, 0, 0);
    }


    /**
     * Scans the builder's adapter from position 0 and returns the first position whose item has
     * this identifier, or -1 if none matches; a negative identifier returns -1 without scanning.
     * Example: identifiers 3, 7, 7 and identifier 7 give 1.
     */
    public static int findItemPosition(DrawerBuilder builder, long identifier) {
        if (identifier < 0) {
            return -1;
        }

        for (int i = 0; i < builder.getAdapter().getItemCount(); i++) {
            DrawerItem drawerItem = builder.getAdapter().getItem(i);
            if (drawerItem.getIdentifier() == identifier)
                return i;
        }

        return -1;
    }

    /**
     * helper method to calculate and generate the stickyFooter
     */
    public static void createStickyFooter(DrawerBuilder builder, View.OnClickListener onClickListener) {
        Context ctx = builder.rootLayout.getContext();
        //if we have a drawerItems inside our footer add them
        if (builder.drawerItems != null && builder.drawerItems.size() > 0) {
            // A footer built from the builder's drawerItems replaces any stickyFooterView already
            // set; with no items, an existing one is kept.
            builder.stickyFooterView = createContainer(ctx, builder, onClickListener);
        }

        if (builder.stickyFooterView != null) {
            //create the layout params for the stickyFooterView
            RelativeLayout.LayoutParams footerViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            footerViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 1);
            // The id lets the recyclerView and the shadow be placed ABOVE the footer by layout
            // rule.
            builder.stickyFooterView.setId(R.id.material_drawer_sticky_footer);

            // add the sticky footer view...
            builder.rootLayout.addView(builder.stickyFooterView, footerViewParams);
            // With a translucent status or navigation bar, the footer gets bottom padding equal to
            // the navigation bar height, from KitKat on.
            if (builder.translucentStatusBar || builder.translucentNavigationBar) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    builder.stickyFooterView.setPadding(0, 0, 0, ThemeUtils.getNavigationBarHeight(ctx));
                }
            }

            //place the recyclerView above the sticky footer
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) builder.recyclerView.getLayoutParams();
            params.addRule(RelativeLayout.ABOVE, R.id.material_drawer_sticky_footer);
            builder.recyclerView.setLayoutParams(params);
            //initialize the shadow on top of the sticky footer
            if (builder.showStickyFooterShadow) {
                builder.stickyFooterShadow = new View(ctx);
                builder.stickyFooterShadow.setBackgroundResource(R.drawable.material_drawer_shadow_top);
                builder.rootLayout.addView(builder.stickyFooterShadow, ViewGroup.LayoutParams.MATCH_PARENT, ctx.getResources().getDimensionPixelSize(R.dimen.material_drawer_sticky_footer_elevation));

                //place it above the stickyFooterView
                params = (RelativeLayout.LayoutParams) builder.stickyFooterShadow.getLayoutParams();
                params.addRule(RelativeLayout.ABOVE, R.id.material_drawer_sticky_footer);
                builder.stickyFooterShadow.setLayoutParams(params);
            }
            // Only the bottom padding changes, to the drawer padding dimension; left, top and
            // right keep their current values.
            builder.recyclerView.setPadding(builder.recyclerView.getPaddingLeft(), builder.recyclerView.getPaddingTop(), builder.recyclerView.getPaddingRight(), ctx.getResources().getDimensionPixelSize(R.dimen.material_drawer_padding));
        }
        if (builder.footerView != null) {
            // A footerView is registered with the footer adapter, at BOTTOM when stickyFooter is
            // set and NONE otherwise; without a recyclerView this throws.
            if (builder.recyclerView == null) {
                throw new RuntimeException("can't use a footerView without a recyclerView");
            }
            if (builder.stickyFooter) {
                builder.getFooterAdapter().add(new DrawerItemBuilder().withView(builder.footerView).withPosition(DrawerItemBuilder.Position.BOTTOM));
            } else {
                builder.getFooterAdapter().add(new DrawerItemBuilder().withView(builder.footerView).withPosition(DrawerItemBuilder.Position.NONE));
            }
        }
    }

    /**
     * helper method to calculate and generate the stickyHeader
     */
    public static void createStickyHeader(DrawerBuilder builder) {
        DrawerHeader tempSelection = builder.selectedItem;

        if (builder.stickyHeaderView != null) {
            // create the layout params for the stickyHeaderView
            RelativeLayout.LayoutParams headerViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The header is added as child 0, aligned to the parent top, and given an id so the
            // recyclerView and the shadow can be placed BELOW it.
            headerViewParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 1);
            builder.stickyHeaderView.setId(R.id.material_drawer_sticky_header);

            // add the sticky header view as the first child
            builder.rootLayout.addView(builder.stickyHeaderView, 0, headerViewParams);

            // place the recyclerView below the sticky header
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) builder.recyclerView.getLayoutParams();
            params.addRule(RelativeLayout.BELOW, R.id.material_drawer_sticky_header);
            builder.recyclerView.setLayoutParams(params);

            // set the background of the stickyHeaderView
            builder.stickyHeaderView.setBackgroundColor(ThemeUtils.getThemeColor(builder.context, R.attr.material_drawer_background, R.color.material_drawer_background));

            // add a shadow beneath the sticky header
            if (builder.showStickyHeaderShadow) {
                // From Lollipop, a 4 dp elevation draws the shadow; older versions get a separate
                // view 4 dp tall, placed below the header.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    builder.stickyHeaderView.setElevation(ThemeUtils.dpToPx(4, builder.context));
                } else {
                    // initialize the shadow beneath the sticky header
                    View stickyHeaderShadow = new View(builder.context);
                    stickyHeaderShadow.setBackgroundResource(R.drawable.material_drawer_shadow_bottom);
                    builder.rootLayout.addView(stickyHeaderShadow, ViewGroup.LayoutParams.MATCH_PARENT, (int) ThemeUtils.dpToPx(4, builder.context));

                    // below the stickyHeaderView
                    headerViewParams = (RelativeLayout.LayoutParams) stickyHeaderShadow.getLayoutParams();
                    headerViewParams.addRule(RelativeLayout.BELOW, R.id.material_drawer_sticky_header);
                    stickyHeaderShadow.setLayoutParams(headerViewParams);
                }
            }
            // With a sticky header, all four recyclerView paddings are set to 0.
            builder.recyclerView.setPadding(0, 0, 0, 0);
        }
        if (builder.headerView != null) {
            if (builder.recyclerView == null) {
                throw new RuntimeException("can't use a headerView without a recyclerView");
            }
            // headerView is wrapped with the builder's divider and selectable flags, at TOP when
            // stickyHeader is set and NONE otherwise.
            if (builder.stickyHeader) {
                builder.getHeaderAdapter().add(new DrawerItemBuilder().withView(builder.headerView).withDivider(builder.headerDivider).withSelectable(builder.headerSelectable).withPosition(DrawerItemBuilder.Position.TOP));
            } else {
                builder.getHeaderAdapter().add(new DrawerItemBuilder().withView(builder.headerView).withDivider(builder.headerDivider).withSelectable(builder.headerSelectable).withPosition(DrawerItemBuilder.Position.NONE));
            }
            //remove the top padding of the recyclerView
            builder.recyclerView.setPadding(builder.recyclerView.getPaddingLeft(), 0, builder.recyclerView.getPaddingRight(), builder.recyclerView.getPaddingBottom());
        }
    }

  
    /**
     * Unless the item is a collapsed ExpandableItem, this closes the drawer, marks view activated
     * and selected, deselects the adapter and clears the other sticky footer children. fireOnClick
     * then decides dispatch. When true, itemClickListener gets position -1, and
     * onSelectionNotHandled follows if there is no listener or it returns false. When false,
     * onSelectionNotHandled is called directly. When null, neither runs.
     */
    public static void selectItem(DrawerBuilder builder, DrawerItem selectable, View view, Boolean fireOnClick) {
        boolean checkBody = false;

        if (!((selectable != null && selectable instanceof ExpandableItem && !((ExpandableItem) selectable).isExpanded()))) {
            builder.closeDrawer();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                view.setActivated(true);
            }
            view.setSelected(true);

            builder.getAdapter().deselect();
            // Footer children are cleared only when the footer is a LinearLayout; view itself
            // stays selected.
            if (builder.stickyFooterView != null && builder.stickyFooterView instanceof LinearLayout) {
                LinearLayout footer = (LinearLayout) builder.stickyFooterView;
                // clears the selection of the other footer children
                for (int i = 0; i < footer.getChildCount(); i++) {
                    if (footer.getChildAt(i) != view) {
                        footer.getChildAt(i).setActivated(false);
                        footer.getChildAt(i).setSelected(false);
                    }
                }
            }
        }
        if (fireOnClick != null) {
            if (fireOnClick) {
                if (builder.itemClickListener != null) {
                    checkBody = builder.itemClickListener.onItemClick(view, -1, selectable);
                }
            }
            if (!checkBody) {
                builder.onSelectionNotHandled();
            }
        }
    }

    /**
     * For RIGHT or END gravity, the right and end margins become 0 and the left and start margins
     * take the drawer margin dimension; start and end margins are set only from API 17. Width is
     * drawerWidth when it is 0 or more, otherwise the default width from ViewUtils. Null params
     * are returned unchanged.
     */
    public static DrawerLayout.LayoutParams applyDrawerLayoutParams(DrawerBuilder builder, DrawerLayout.LayoutParams params) {
        if (params != null) {
            if (builder.gravity != null && (builder.gravity == Gravity.RIGHT || builder.gravity == GravityCompat.END)) {
                params.rightMargin = 0;

                if (Build.VERSION.SDK_INT >= 17) {
                    params.setMarginEnd(0);
                }

                params.leftMargin = builder.context.getResources().getDimensionPixelSize(R.dimen.material_drawer_margin);
                if (Build.VERSION.SDK_INT >= 17) {
                    params.setMarginStart(builder.context.getResources().getDimensionPixelSize(R.dimen.material_drawer_margin));
                }
            }
            if (builder.drawerWidth > -1) {
                params.width = builder.drawerWidth;
            } else {
                params.width = ViewUtils.getDefaultDrawerWidth(builder.context);
            }
        }
        return params;
    }


    /**
     * position indexes the sticky footer's children, not the adapter; a negative or too-large
     * position, or a footer that is not a LinearLayout, selects nothing. The child's tag is the
     * DrawerItem that addItems stored.
     */
    public static void selectItemAt(DrawerBuilder builder, int position, Boolean fireOnClick) {
        if (position > -1) {
            if (builder.stickyFooterView != null && builder.stickyFooterView instanceof LinearLayout) {
                LinearLayout llStickyFooterView = ((LinearLayout) builder.stickyFooterView);
                if (llStickyFooterView.getChildCount() > position && position >= 0) {
                    selectItem(builder, ((DrawerItem) llStickyFooterView.getChildAt(position).getTag()), llStickyFooterView.getChildAt(position), fireOnClick);
                }
            }
        }
    }

}
