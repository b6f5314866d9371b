/*
 * Binds a HolderVehicleListItem to holder_vehicle_list_item for a plain placeholderview list row,
 * with no swipe or expand behaviour. bindViews copies the layout's views into the item, and
 * bindClick wires the menu icon to onMenuClick. resolveView fills the views from mData. unbind may
 * clear the item's views, data and helpers once the row is released.
 */
package com.ixromex.multiserviceoperator.holders.vehiclelist;

import android.view.View;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.ViewBinder;
import com.mindorks.placeholderview.annotations.Keep;

@Keep
public class HolderVehicleListItem$ViewBinder
  extends ViewBinder<HolderVehicleListItem, View>
{
  public HolderVehicleListItem$ViewBinder(final HolderVehicleListItem item)
  {
    super(item, R.layout.holder_vehicle_list_item, false);
  }
  
  @Override
  public void bindClick(final HolderVehicleListItem resolver, View view)
  {
    view.findViewById(R.id.menu).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clickedView)
      {
        // Runs only on a tap. By then resolveView has built the popup for any row whose menu icon
        // it made visible.
        resolver.onMenuClick();
      }
    });
  }
  
  @Override
  public void bindLongClick(HolderVehicleListItem item, View view) {}
  
  @Override
  public void bindViewPosition(HolderVehicleListItem item, int position) {}
  
  @Override
  public void bindViews(HolderVehicleListItem item, View view)
  {
    // Ids and field types must match holder_vehicle_list_item, the same as in the other binders.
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
    item.setdataAccordinly();
  }
  
  @Override
  public void unbind()
  {
    HolderVehicleListItem resolver = getResolver();
    // Clearing is skipped when the item is gone or the library says it must not be nulled. After
    // clearing, the item needs bindViews and resolveView again before use.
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
