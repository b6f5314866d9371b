/*
 * Adapts HolderHandyManDocuments to the directional-swipe card stack of the placeholderview
 * library, inflating handyman_document_item_holder for each card. The library drives it through
 * its overrides. bindViews copies the four widgets from the inflated frame into the holder's
 * public fields, resolveView then calls setdataAccoridngly to fill them, and unbind clears every
 * holder field and detaches the holder. The swipe, touch, click and position hooks are empty, so
 * swiping a card changes nothing in the holder. Taps are handled only by listeners that
 * setdataAccoridngly sets on the document rows.
 */
package com.ixromex.multiserviceoperator.holders.douments;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.SwipeDecor;
import com.mindorks.placeholderview.SwipeDirection;
import com.mindorks.placeholderview.SwipeDirectionalView.SwipeDirectionalOption;
import com.mindorks.placeholderview.SwipeDirectionalViewBinder;
import com.mindorks.placeholderview.SwipePlaceHolderView.FrameView;
import com.mindorks.placeholderview.annotations.Keep;

@Keep
public class HolderHandyManDocuments$DirectionalViewBinder extends SwipeDirectionalViewBinder<HolderHandyManDocuments, FrameView, SwipeDirectionalOption, SwipeDecor> {
  public HolderHandyManDocuments$DirectionalViewBinder(final HolderHandyManDocuments resolver) {
    super(resolver, R.layout.handyman_document_item_holder, false);
  }

  @Override
  public void resolveView(final HolderHandyManDocuments resolver) {
    // setdataAccoridngly dereferences the fields that bindViews assigns, so bindViews must have
    // run on this holder first. After unbind has cleared those fields, this call fails with
    // NullPointerException.
    resolver.setdataAccoridngly();
  }

  @Override
  public void recycleView() {
  }

  @Override
  public void unbind() {
    // Nothing is cleared unless a resolver is still attached and isNullable() reports true;
    // otherwise the holder keeps its views, context and bean.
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
    // Each id must exist in the layout with the widget type of its field. Otherwise a field stays
    // null or the assignment throws ClassCastException.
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
  public void bindSwipeInDirectional(final SwipeDirection direction) {
  }

  @Override
  public void bindSwipeOutDirectional(final SwipeDirection direction) {
  }

  @Override
  public void bindSwipingDirection(final SwipeDirection direction) {
  }

  @Override
  public void bindSwipeView(final FrameView view) {
  }

  @Override
  public void bindSwipeTouch(final float xStart, final float yStart, final float xCurrent, final float yCurrent) {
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
