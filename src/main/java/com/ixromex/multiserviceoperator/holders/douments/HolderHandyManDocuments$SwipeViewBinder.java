/*
 * Binds HolderHandyManDocuments for the plain swipe card stack of placeholderview, which has no
 * direction-aware callbacks. bindViews fills the holder's four widget fields from the inflated
 * handyman_document_item_holder. resolveView then hands off to setdataAccoridngly, and unbind
 * clears the holder. The swipe and click hooks do nothing here.
 */
package com.ixromex.multiserviceoperator.holders.douments;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.SwipeDecor;
import com.mindorks.placeholderview.SwipePlaceHolderView.FrameView;
import com.mindorks.placeholderview.SwipePlaceHolderView.SwipeOption;
import com.mindorks.placeholderview.SwipeViewBinder;
import com.mindorks.placeholderview.annotations.Keep;

@Keep
public class HolderHandyManDocuments$SwipeViewBinder extends SwipeViewBinder<HolderHandyManDocuments, FrameView, SwipeOption, SwipeDecor> {
  public HolderHandyManDocuments$SwipeViewBinder(final HolderHandyManDocuments resolver) {
    super(resolver, R.layout.handyman_document_item_holder, false);
  }

  @Override
  public void resolveView(final HolderHandyManDocuments resolver) {
    resolver.setdataAccoridngly();
  }

  @Override
  public void recycleView() {
  }

  @Override
  public void unbind() {
    // The holder is cleared only when a resolver is still attached and isNullable() is true;
    // otherwise it keeps its views, context and bean.
    final HolderHandyManDocuments resolver = getResolver();
    // Drop all references held by the holder so it can be collected
    if (resolver != null && isNullable()) {
      resolver.listingLayout = null;
      resolver.segmentIcon = null;
      resolver.segment_name = null;
      resolver.check_box = null;
      resolver.context = null;
      resolver.layoutInflater = null;
      resolver.driver_id = null;
      resolver.isvehicle = null;
      resolver.mSegmentDocBean = null;
      setResolver(null);
      setAnimationResolver(null);
    }
  }

  @Override
  public void bindViewPosition(final HolderHandyManDocuments resolver, final int position) {
  }

  @Override
  public void bindViews(final HolderHandyManDocuments resolver, final FrameView view) {
    // These assignments must come before resolveView, because setdataAccoridngly uses all four
    // fields. An id missing from the layout leaves its field null, which fails there. A widget
    // whose type differs from its field throws ClassCastException.
    resolver.listingLayout = view.findViewById(R.id.listing_layout);
    resolver.segmentIcon = view.findViewById(R.id.segment_icon);
    resolver.segment_name = view.findViewById(R.id.segment_name);
    resolver.check_box = view.findViewById(R.id.check_box);
  }

  @Override
  public void bindClick(final HolderHandyManDocuments resolver, final FrameView view) {
  }

  @Override
  public void bindLongClick(final HolderHandyManDocuments resolver, final FrameView view) {
  }

  @Override
  public void bindSwipeView(final FrameView view) {
  }

  @Override
  public void bindSwipeInState() {
  }

  @Override
  public void bindSwipeCancelState() {
  }

  @Override
  public void bindSwipeOutState() {
  }

  @Override
  public void bindSwipeIn(final HolderHandyManDocuments resolver) {
  }

  @Override
  public void bindSwipeOut(final HolderHandyManDocuments resolver) {
  }

  @Override
  public void bindSwipeHead(final HolderHandyManDocuments resolver) {
  }
}
