/*
 * Binds a HolderPersonalTemporaryDocument for the library's non-swipe placeholder view. bindViews
 * stores four child views in the holder, bindClick sends root and upload taps to the holder's two
 * navigation methods, and resolveView asks the holder to fill the views from its bean. unbind
 * releases the holder's references and detaches it.
 */
package com.ixromex.multiserviceoperator.holders.douments;

import android.view.View;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.SwipePlaceHolderView.FrameView;
import com.mindorks.placeholderview.ViewBinder;
import com.mindorks.placeholderview.annotations.Keep;

/**
 * The plain binder uses a View rather than a FrameView. Its bindings match the other two
 * binders, which must be kept in step with it.
 */
@Keep
public class HolderPersonalTemporaryDocument$ViewBinder extends ViewBinder<HolderPersonalTemporaryDocument, View> {
    public HolderPersonalTemporaryDocument$ViewBinder(HolderPersonalTemporaryDocument resolver) {
        super(resolver, R.layout.temp_personal_document_item_holder, false);
    }

    /**
     * Every later step depends on these assignments; setdataAccordingly uses all four fields
     * without checking for null.
     */
    public void bindViews(HolderPersonalTemporaryDocument resolver, View view) {
        resolver.documentName = view.findViewById(R.id.document_name);
        resolver.documentStatus = view.findViewById(R.id.document_status);
        resolver.documentImage = view.findViewById(R.id.document_image);
        resolver.temo_doc_layout = view.findViewById(R.id.temo_doc_layout);
    }

    public void bindViewPosition(HolderPersonalTemporaryDocument resolver, int position) {
    }

    /**
     * The captured holder handles each tap, so the listeners rely on its bean and context still
     * being set.
     */
    public void bindClick(final HolderPersonalTemporaryDocument resolver, final View view) {
        view.findViewById(R.id.root).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Opens the viewer with TYPE "1" for statuses 0, 3 or 4, and otherwise only shows
                // a toast.
                resolver.gotToAnotherActivity();
            }
        });
        view.findViewById(R.id.upload_new_btn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                resolver.goToUploaderActivty();
            }
        });
    }

    public void bindLongClick(HolderPersonalTemporaryDocument resolver, View view) {
    }

    /**
     * Valid only after bindViews, since the holder writes into the fields assigned there.
     */
    public void resolveView(HolderPersonalTemporaryDocument resolver) {
        resolver.setdataAccordingly();
    }

    /**
     * Clears the holder only while it is attached and isNullable() is true, and detaches it last
     * so a repeat call does nothing.
     */
    public void unbind() {
        HolderPersonalTemporaryDocument resolver = getResolver();
        if ((resolver != null) && isNullable()) {
            resolver.documentName = null;
            resolver.documentStatus = null;
            resolver.documentImage = null;
            resolver.temo_doc_layout = null;
            resolver.personalDocBean = null;
            resolver.context = null;
            resolver.DriverId = null;
            resolver.isvehicle = null;
            setResolver(null);
            setAnimationResolver(null);
        }
    }

    public void recycleView() {}
}
