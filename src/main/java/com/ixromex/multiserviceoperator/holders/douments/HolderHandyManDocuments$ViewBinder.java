/*
 * Binds HolderHandyManDocuments for a regular, non-swipe placeholderview list, using a plain View
 * rather than a swipe frame. The library inflates handyman_document_item_holder and bindViews
 * stores the four widgets in the holder. resolveView fills them through setdataAccoridngly, and
 * unbind releases the holder's views, data and context.
 */
package com.ixromex.multiserviceoperator.holders.douments;

import android.view.View;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.ViewBinder;
import com.mindorks.placeholderview.annotations.Keep;

@Keep
public class HolderHandyManDocuments$ViewBinder extends ViewBinder<HolderHandyManDocuments, View> {
  public HolderHandyManDocuments$ViewBinder(final HolderHandyManDocuments resolver) {
    super(resolver, R.layout.handyman_document_item_holder, false);
  }

  @Override
  public void resolveView(final HolderHandyManDocuments resolver) {
    // This runs against the fields set by bindViews; once unbind has nulled them, the call throws
    // NullPointerException.
    resolver.setdataAccoridngly();
  }

  @Override
  public void recycleView() {
  }

  @Override
  public void unbind() {
    // The holder is cleared only when one is attached and isNullable() reports true.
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
  public void bindViews(final HolderHandyManDocuments resolver, final View view) {
    // Field types must match the layout's widget types, and missing ids leave fields null for
    // setdataAccoridngly.
    resolver.listingLayout = view.findViewById(R.id.listing_layout);
    resolver.segmentIcon = view.findViewById(R.id.segment_icon);
    resolver.segment_name = view.findViewById(R.id.segment_name);
    resolver.check_box = view.findViewById(R.id.check_box);
  }

  @Override
  public void bindClick(final HolderHandyManDocuments resolver, final View view) {
  }

  @Override
  public void bindLongClick(final HolderHandyManDocuments resolver, final View view) {
  }
}
