/*
 * Binds a HolderVehicleListItem to holder_vehicle_list_item for the placeholderview expandable
 * list. bindViews fills the item's view fields. bindClick sends menu taps to onMenuClick.
 * bindToggle makes a tap on the whole row switch between expanded and collapsed. resolveView has
 * the item write its data into the views. unbind here clears nothing, so the item keeps its views
 * and data after unbinding.
 */
package com.ixromex.multiserviceoperator.holders.vehiclelist;

import android.view.View;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.ExpandableViewBinder;
import com.mindorks.placeholderview.annotations.Keep;

@Keep
public class HolderVehicleListItem$ExpandableViewBinder
  extends ExpandableViewBinder<HolderVehicleListItem, View>
{
  public HolderVehicleListItem$ExpandableViewBinder(final HolderVehicleListItem item)
  {
    super(item, R.layout.holder_vehicle_list_item, false, false, false);
  }
  
  @Override
  @Deprecated
  public void bindAnimation(int deviceWidth, int deviceHeight, View view) {}
  
  @Override
  public void bindChildPosition(int position) {}
  
  @Override
  public void bindClick(final HolderVehicleListItem resolver, View view)
  {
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
  public void bindCollapse(HolderVehicleListItem item) {}
  
  @Override
  public void bindExpand(HolderVehicleListItem item) {}
  
  @Override
  public void bindLongClick(HolderVehicleListItem item, View view) {}
  
  @Override
  public void bindParentPosition(int position) {}
  
  @Override
  public void bindToggle(HolderVehicleListItem item, View view)
  {
    // The listener goes on the row's root view, apart from the menu listener set in bindClick.
    // Each tap reads the current state, so two taps return the row to where it started.
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clickedView)
      {
        if (isExpanded())
        {
          collapse();
          return;
        }
        expand();
      }
    });
  }
  
  @Override
  public void bindViewPosition(HolderVehicleListItem item, int position) {}
  
  @Override
  public void bindViews(HolderVehicleListItem item, View view)
  {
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
    // Depends on bindViews having run first, since setdataAccordinly dereferences the view fields
    // it sets.
    item.setdataAccordinly();
  }
  
  @Override
  @Deprecated
  public void unbind() {}
}
