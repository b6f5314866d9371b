/*
 * Connects a HolderVehicleListItem to the holder_vehicle_list_item layout for the placeholderview
 * swipe-directional card stack. bindViews copies the layout's views into the item's public fields.
 * bindClick sends taps on the menu icon to onMenuClick. resolveView asks the item to fill those
 * views from its data. unbind can clear the same fields afterwards, so the item must be bound
 * again before setdataAccordinly or onMenuClick can run. Every swipe, touch and direction hook is
 * empty, so a swipe changes nothing on the item.
 */
package com.ixromex.multiserviceoperator.holders.vehiclelist;

import android.view.View;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.SwipeDecor;
import com.mindorks.placeholderview.SwipeDirection;
import com.mindorks.placeholderview.SwipeDirectionalView.SwipeDirectionalOption;
import com.mindorks.placeholderview.SwipeDirectionalViewBinder;
import com.mindorks.placeholderview.SwipePlaceHolderView.FrameView;
import com.mindorks.placeholderview.annotations.Keep;

@Keep
public class HolderVehicleListItem$DirectionalViewBinder
  extends SwipeDirectionalViewBinder<HolderVehicleListItem, FrameView, SwipeDirectionalOption, SwipeDecor>
{
  public HolderVehicleListItem$DirectionalViewBinder(final HolderVehicleListItem item)
  {
    super(item, R.layout.holder_vehicle_list_item, false);
  }
  
  @Override
  public void bindClick(final HolderVehicleListItem resolver, FrameView view)
  {
    // Only the menu view gets a listener here. The final resolver is captured, so each tap reaches
    // the same holder whose fields were bound.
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
  public void bindSwipeInDirectional(SwipeDirection direction) {}
  
  @Override
  public void bindSwipeInState() {}
  
  @Override
  public void bindSwipeOut(HolderVehicleListItem item) {}
  
  @Override
  public void bindSwipeOutDirectional(SwipeDirection direction) {}
  
  @Override
  public void bindSwipeOutState() {}
  
  @Override
  public void bindSwipeTouch(float xStart, float yStart, float xCurrent, float yCurrent) {}
  
  @Override
  public void bindSwipeView(FrameView view) {}
  
  @Override
  public void bindSwipingDirection(SwipeDirection direction) {}
  
  @Override
  public void bindViewPosition(HolderVehicleListItem item, int position) {}
  
  @Override
  public void bindViews(HolderVehicleListItem item, FrameView view)
  {
    // Ids and field types must match holder_vehicle_list_item. Changing a view's type there makes
    // the assignment throw ClassCastException.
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
    // Relies on bindViews having filled the view fields, because setdataAccordinly writes straight
    // into them.
    item.setdataAccordinly();
  }
  
  @Override
  public void unbind()
  {
    HolderVehicleListItem resolver = getResolver();
    // Fields are cleared only when a resolver is still attached and the library reports the binder
    // as nullable. Otherwise the item keeps its views and data. Once setResolver(null) runs, a
    // repeat call finds null and skips the block.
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
      // Dropping both resolvers releases the binder's own references to the item after its fields
      // are cleared.
      setResolver(null);
      setAnimationResolver(null);
    }
  }
}
