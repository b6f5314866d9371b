/*
 * Holds one vehicle row's data and views and fills those views from the vehicle record. The
 * binders in this package assign the view fields, then call setdataAccordinly. That method writes
 * the text, the status colour and the vehicle image. Based on the pending flag, it also shows the
 * menu icon with a popup built by setDocumentMenu or setSegmentConfigMenu. onMenuClick shows that
 * popup, and a chosen entry starts the document list or segment setup screen for this vehicle. The
 * fields are public so the binders can set and clear them.
 */
package com.ixromex.multiserviceoperator.holders.vehiclelist;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.DocumentListActivity;
import com.ixromex.multiserviceoperator.activity.segmentsetup.SegmentSetupActivity;
import com.ixromex.multiserviceoperator.managers.SessionManager;
import com.ixromex.multiserviceoperator.models.ModelVehicleLlist;
import com.mindorks.placeholderview.annotations.Layout;

import com.bumptech.glide.Glide;

@Layout(R.layout.holder_vehicle_list_item)
public class HolderVehicleListItem {


    /**
     * Shown only when other_pending is 1 or 2, and used as the anchor for the popup.
     */
    public ImageView menu;

    /**
     * image of vehicle type.
     */
    public ImageView vehicleImage;

    /**
     * vehicle details.
     */
    public TextView vehicleDetails;

    /**
     * vehicle number
     */
    public TextView vehicleNumber;

    /**
     * vehicle colour
     */
    public TextView vehicleColour;

    /**
     * tnc vehicle
     */
    public TextView tncVehcile;

    /**
     * vehicle share code
     */
    public TextView shareCode;

    /**
     * vehicle status
     */
    public TextView status;

    /**
     * Utility
     */
    public Context context;
    public PopupMenu popup;
    public ModelVehicleLlist.DataBean mData;
    public SessionManager sessionManager;
    public String isvehicle;


    public HolderVehicleListItem(Context mContext, ModelVehicleLlist.DataBean dataBean, SessionManager sessionManager, String isvehicle) {
        context = mContext;
        mData = dataBean;
        this.isvehicle = isvehicle;
        this.sessionManager = sessionManager;
    }

    public void onMenuClick() {
        popup.show();
    }

    public void setdataAccordinly() {

        // Prefixing with an empty string turns each value into text, so a null getter result shows
        // as the word null instead of throwing.
        shareCode.setText("" + mData.getShareCode());
        vehicleDetails.setText("" + mData.getVehicle_model() + " | " + mData.getVehicle_make());
        vehicleNumber.setText("" + mData.getVehicle_number());
        status.setText("" + mData.getShow_message());
        vehicleColour.setText(context.getResources().getString(R.string.vehicle_color) + ": " + mData.getVehicle_color());
        // The colour value comes without the leading hash. Color.parseColor throws
        // IllegalArgumentException if the joined string is not a valid colour.
        status.setBackgroundColor(Color.parseColor("#" + mData.getMessage_background_color()));
        Glide.with(context).load("" + mData.getVehicle_type_image()).into(vehicleImage);
        // Example: other_pending 1 shows the menu and attaches the upload-document popup. A value
        // of 2 attaches the configuration popup. A value of 0, or any other value, hides both the
        // menu and the tnc view and leaves popup as it was.
        switch (mData.getOther_pending()) {
            case 0:
                menu.setVisibility(View.GONE);
                tncVehcile.setVisibility(View.GONE);
                break;
            case 1:
                menu.setVisibility(View.VISIBLE);
                tncVehcile.setVisibility(View.VISIBLE);
                setDocumentMenu();
                break;
            case 2:
                menu.setVisibility(View.VISIBLE);
                tncVehcile.setVisibility(View.VISIBLE);
                setSegmentConfigMenu();
                break;
            default:
                menu.setVisibility(View.GONE);
                tncVehcile.setVisibility(View.GONE);
        }

    }


    private void setDocumentMenu() {

        // A new popup is built on each call and replaces the previous one, so binding again does
        // not stack listeners.
        popup = new PopupMenu(context, menu);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.upload_documents_menu, popup.getMenu());

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                // The chosen entry is matched by its displayed title against the string resource,
                // so the menu resource and that string must stay in step. Any other title shows a
                // toast.
                if (item.getTitle().equals("" + context.getResources().getString(R.string.upload_document))) {
                    // Reads the driver id from the session's stored driver details, so those must
                    // be present when the entry is tapped.
                    context.startActivity(new Intent(context, DocumentListActivity.class)
                            .putExtra("DRIVER_ID", "" + sessionManager.getDriverDetails().getData().getDriver().getId())
                            .putExtra("DOCUMENT_FOR", "VEHICLE")
                            .putExtra("DRIVER_VEHICLE_ID", "" + mData.getId())
                            .putExtra("SELECTOR_TYPE", "VEHICLE")
                            .putExtra("IS_VEHCILE", "" + isvehicle));
                } else {
                    Toast.makeText(context, "Data not proper", Toast.LENGTH_SHORT).show();
                }

                return true;
            }
        });


    }

    private void setSegmentConfigMenu() {

        popup = new PopupMenu(context, menu);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.set_configuration_menu, popup.getMenu());

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {


                if (item.getTitle().equals("" + context.getResources().getString(R.string.set_configuration))) {

                    context.startActivity(new Intent(context, SegmentSetupActivity.class)
                            .putExtra("DRIVER_VEHICLE_ID", "" + mData.getId()));
                } else {
                    Toast.makeText(context, "Data Not Proper", Toast.LENGTH_SHORT).show();
                }
                return true;
            }
        });


    }

}
