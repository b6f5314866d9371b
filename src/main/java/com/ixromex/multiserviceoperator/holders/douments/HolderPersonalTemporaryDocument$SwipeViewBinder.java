/*
 * Binds the same holder for the library's plain swipe card view, inflating the same item layout.
 * bindViews fills the holder's four view fields, bindClick wires the root and upload taps, and
 * resolveView then has the holder write its bean's data into those views. None of the swipe or
 * state hooks change anything. unbind releases the holder's views, bean, context and ids before
 * detaching it, so this binder must stay in step with the directional one.
 */
package com.ixromex.multiserviceoperator.holders.douments;

import android.view.View;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.SwipeDecor;
import com.mindorks.placeholderview.SwipePlaceHolderView.FrameView;
import com.mindorks.placeholderview.SwipePlaceHolderView.SwipeOption;
import com.mindorks.placeholderview.SwipeViewBinder;
import com.mindorks.placeholderview.annotations.Keep;

@Keep
public class HolderPersonalTemporaryDocument$SwipeViewBinder extends SwipeViewBinder<HolderPersonalTemporaryDocument,FrameView,SwipeOption,SwipeDecor> {
    public HolderPersonalTemporaryDocument$SwipeViewBinder(HolderPersonalTemporaryDocument resolver) {
        super(resolver, R.layout.temp_personal_document_item_holder, false);
    }

    /**
     * The ids must exist in the inflated layout; a missing one gives a null field that
     * setdataAccordingly later dereferences.
     */
    public void bindViews(HolderPersonalTemporaryDocument resolver, FrameView view) {
        resolver.documentName = view.findViewById(R.id.document_name);
        resolver.documentStatus = view.findViewById(R.id.document_status);
        resolver.documentImage = view.findViewById(R.id.document_image);
        resolver.temo_doc_layout = view.findViewById(R.id.temo_doc_layout);
    }

    public void bindViewPosition(HolderPersonalTemporaryDocument resolver, int position) {
    }

    public void bindClick(final HolderPersonalTemporaryDocument resolver, FrameView view) {
        // Opens the viewer only for statuses 0, 3 or 4; for any other status the holder shows a
        // toast instead.
        view.findViewById(R.id.root).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                resolver.gotToAnotherActivity();
            }
        });
        // The upload path has no status check and always starts DocumentViewerActivity, with TYPE
        // "2".
        view.findViewById(R.id.upload_new_btn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                resolver.goToUploaderActivty();
            }
        });
    }

    public void bindLongClick(HolderPersonalTemporaryDocument resolver, FrameView view) {
    }

    /**
     * Has to follow bindViews, since the holder writes straight into the view fields set there.
     */
    public void resolveView(HolderPersonalTemporaryDocument resolver) {
        resolver.setdataAccordingly();
    }

    /**
     * Swipe events leave the holder untouched; the same holds for every hook down to
     * bindSwipeCancelState.
     */
    public void bindSwipeIn(HolderPersonalTemporaryDocument resolver) {
    }

    public void bindSwipeOut(HolderPersonalTemporaryDocument resolver) {
    }

    public void bindSwipeHead(HolderPersonalTemporaryDocument resolver) {
    }

    public void bindSwipeView(FrameView view) {
    }

    public void bindSwipeOutState() {
    }

    public void bindSwipeInState() {
    }

    public void bindSwipeCancelState() {
    }

    /**
     * Only an attached resolver with isNullable() true is cleared; otherwise this call does
     * nothing.
     */
    public void unbind() {
        HolderPersonalTemporaryDocument resolver = getResolver();
        if ((resolver != null) && isNullable()) {
            resolver.documentName = null;
            resolver.documentStatus = null;
            resolver.documentImage = null;
            resolver.temo_doc_layout = null;
            // After this, any holder method or captured click handler would fail on the null bean
            // or context.
            resolver.personalDocBean = null;
            resolver.context = null;
            resolver.DriverId = null;
            resolver.isvehicle = null;
            // Detaching last means a second unbind sees no resolver and returns without clearing.
            setResolver(null);
            setAnimationResolver(null);
        }
    }

    public void recycleView() {}
}
