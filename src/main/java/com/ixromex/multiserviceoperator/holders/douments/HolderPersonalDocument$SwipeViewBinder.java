/*
 * Binds HolderPersonalDocument into a swipe card stack that has no direction callbacks. It
 * inflates personal_document_item_holder, stores the layout's child views in the holder's fields,
 * and fills them through setdataAccordingly. The two tap targets are routed to the holder's
 * navigation methods. The swipe in, swipe out, head, view and cancel hooks are all empty, so a
 * swipe never touches the holder. unbind clears the holder's views and data and detaches it from
 * this binder.
 */
package com.ixromex.multiserviceoperator.holders.douments;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.SwipeDecor;
import com.mindorks.placeholderview.SwipePlaceHolderView.FrameView;
import com.mindorks.placeholderview.SwipePlaceHolderView.SwipeOption;
import com.mindorks.placeholderview.SwipeViewBinder;
import com.mindorks.placeholderview.annotations.Keep;

@Keep
public class HolderPersonalDocument$SwipeViewBinder extends SwipeViewBinder<HolderPersonalDocument, FrameView, SwipeOption, SwipeDecor> {

    public HolderPersonalDocument$SwipeViewBinder(HolderPersonalDocument resolver) {
        // The layout id must contain every id that bindViews and bindClick look up.
        super(resolver, R.layout.personal_document_item_holder, false);
    }

    @Override
    public void resolveView(final HolderPersonalDocument resolver) {
        // Nothing is set here directly; the holder writes name, status, expiry, image and temp
        // layout visibility from its own bean.
        resolver.setdataAccordingly();
    }

    /**
     * The ids and field types must match personal_document_item_holder. Any view that is not found
     * stays null and breaks setdataAccordingly.
     */
    @Override
    public void bindViews(final HolderPersonalDocument resolver, FrameView view) {
        resolver.documentName = view.findViewById(R.id.document_name);
        resolver.documentStatus = view.findViewById(R.id.document_status);
        resolver.document_expiry_date_text = view.findViewById(R.id.document_expiry_date_text);
        resolver.documentImage = view.findViewById(R.id.document_image);
        resolver.temo_doc_layout = view.findViewById(R.id.temo_doc_layout);
    }

    @Override
    public void recycleView() {
    }

    @Override
    public void bindClick(final HolderPersonalDocument resolver, FrameView view) {
        // The holder decides from the document's status whether to open the viewer or show a
        // toast, so this listener has no checks of its own.
        view.findViewById(R.id.root).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View targetView) {
                resolver.gotToAnotherActivity();
            }
        });
        // The upload button opens the viewer with no status check, whatever state the document is
        // in.
        view.findViewById(R.id.upload_new_btn).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View targetView) {
                resolver.goToUploaderActivty();
            }
        });
    }

    @Override
    public void bindLongClick(final HolderPersonalDocument resolver, FrameView view) {
        // Nothing to bind.
    }

    @Override
    public void bindViewPosition(final HolderPersonalDocument resolver,
                                 int position) {
        // Nothing to bind.
    }

    /**
     * Swipe in and swipe out leave the holder and its views unchanged.
     */
    @Override
    public void bindSwipeIn(final HolderPersonalDocument resolver) {
    }

    @Override
    public void bindSwipeInState() {
        // Nothing to bind.
    }

    @Override
    public void bindSwipeOut(final HolderPersonalDocument resolver) {
    }

    @Override
    public void bindSwipeOutState() {
        // Nothing to bind.
    }

    @Override
    public void bindSwipeHead(final HolderPersonalDocument resolver) {
        // Nothing to bind.
    }

    @Override
    public void bindSwipeView(FrameView view) {
        // Nothing to bind.
    }

    @Override
    public void bindSwipeCancelState() {
        // Nothing to bind.
    }

    @Override
    public void unbind() {
        final HolderPersonalDocument resolver = getResolver();
        // Clearing happens only when a resolver is attached and isNullable() is true; in any other
        // case this method does nothing.
        if(resolver != null && isNullable()) {
            resolver.documentName = null;
            resolver.documentStatus = null;
            resolver.document_expiry_date_text = null;
            resolver.documentImage = null;
            resolver.temo_doc_layout = null;
            // Along with the views, the constructor values are released here: the bean, context,
            // driver id and vehicle flag.
            resolver.personalDocBean = null;
            resolver.context = null;
            resolver.DriverId = null;
            resolver.isvehicle = null;
            setResolver(null);
            setAnimationResolver(null);
        }
    }
}
