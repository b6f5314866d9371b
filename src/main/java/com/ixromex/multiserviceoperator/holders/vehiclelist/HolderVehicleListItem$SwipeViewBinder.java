/*
 * Binds a HolderVehicleListItem to holder_vehicle_list_item for the placeholderview swipe card
 * view. bindViews copies the layout's views into the item's fields, and bindClick sends taps on
 * the menu icon to onMenuClick. resolveView makes the item fill those views from mData. All swipe
 * hooks are empty, so a swipe changes nothing on the item. unbind can clear the fields and data
 * afterwards.
 */
package com.ixromex.multiserviceoperator.holders.vehiclelist;

import android.view.View;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.SwipeDecor;
import com.mindorks.placeholderview.SwipePlaceHolderView.FrameView;
import com.mindorks.placeholderview.SwipePlaceHolderView.SwipeOption;
import com.mindorks.placeholderview.SwipeViewBinder;
import com.mindorks.placeholderview.annotations.Keep;

@Keep
public class HolderVehicleListItem$SwipeViewBinder
  extends SwipeViewBinder<HolderVehicleListItem, FrameView, SwipeOption, SwipeDecor>
{
  public HolderVehicleListItem$SwipeViewBinder(final HolderVehicleListItem item)
  {
    super(item, R.layout.holder_vehicle_list_item, false);
  }
  
  @Override
  public void bindClick(final HolderVehicleListItem resolver, FrameView view)
  {
    // The final resolver is captured by the listener. Each tap therefore calls onMenuClick on the
    // item that was bound, which shows whatever popup setdataAccordinly last built.
    view.findViewById(R.id.menu).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clickedView)
      {
        resolver.onMenuClick();
      }
    });
  }
  
  @Override
  public void bindLongClick(HolderVehicleListItem item, FrameView view) {}
  
  @Override
  public void bindSwipeCancelState() {}
  
  @Override
  public void bindSwipeHead(HolderVehicleListItem item) {}
  
  @Override
  public void bindSwipeIn(HolderVehicleListItem item) {}
  
  @Override
  public void bindSwipeInState() {}
  
  @Override
  public void bindSwipeOut(HolderVehicleListItem item) {}
  
  @Override
  public void bindSwipeOutState() {}
  
  @Override
  public void bindSwipeView(FrameView view) {}
  
  @Override
  public void bindViewPosition(HolderVehicleListItem item, int position) {}
  
  @Override
  public void bindViews(HolderVehicleListItem item, FrameView view)
  {
    // Ids and field types must match holder_vehicle_list_item. A view type change there makes the
    // assignment throw.
    item.menu = view.findViewById(R.id.menu);
    item.vehicleImage = view.findViewById(R.id.image);
    item.vehicleDetails = view.findViewById(R.id.vehicle_details);
    item.vehicleNumber = view.findViewById(R.id.vehicle_number);
    item.vehicleColour = view.findViewById(R.id.vehicle_colour);
    item.tncVehcile = view.findViewById(R.id.tnc_vehcile);
    item.shareCode = view.findViewById(R.id.share_code);
    item.status = view.findViewById(R.id.status);
  }
  
  @Override
  public void recycleView()
  {
  }
  
  @Override
  public void resolveView(HolderVehicleListItem item)
  {
    // Relies on bindViews having filled the view fields first.
    item.setdataAccordinly();
  }
  
  @Override
  public void unbind()
  {
    HolderVehicleListItem resolver = getResolver();
    // Nothing is cleared unless a resolver is still attached and isNullable is true. After
    // setResolver(null) runs, a repeat call finds null and skips the block.
    if ((resolver != null) && (isNullable()))
    {
      resolver.context = null;
      resolver.menu = null;
      resolver.vehicleImage = null;
      resolver.vehicleDetails = null;
      resolver.vehicleNumber = null;
      resolver.vehicleColour = null;
      resolver.tncVehcile = null;
      resolver.shareCode = null;
      resolver.status = null;
      resolver.popup = null;
      resolver.mData = null;
      resolver.sessionManager = null;
      resolver.isvehicle = null;
      setResolver(null);
      setAnimationResolver(null);
    }
  }
}
