/*
 * Connects a HolderPersonalTemporaryDocument to the placeholder library's directional swipe card
 * view. For each card, bindViews copies four child views of the shared item layout into the
 * holder's public fields, bindClick wires the two tap targets, and resolveView asks the holder to
 * fill those views from its document bean. The root tap may open DocumentViewerActivity or only
 * show a toast, while the upload button always opens it. The swipe, direction, touch, position and
 * long-click hooks are all empty, so swiping changes no holder state. unbind clears the holder's
 * views and data and detaches it from this binder.
 */
package com.ixromex.multiserviceoperator.holders.douments;

import android.view.View;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.SwipeDecor;
import com.mindorks.placeholderview.SwipeDirection;
import com.mindorks.placeholderview.SwipeDirectionalView.SwipeDirectionalOption;
import com.mindorks.placeholderview.SwipeDirectionalViewBinder;
import com.mindorks.placeholderview.SwipePlaceHolderView.FrameView;
import com.mindorks.placeholderview.annotations.Keep;

@Keep
public class HolderPersonalTemporaryDocument$DirectionalViewBinder extends SwipeDirectionalViewBinder<HolderPersonalTemporaryDocument, FrameView,SwipeDirectionalOption,SwipeDecor> {
    public HolderPersonalTemporaryDocument$DirectionalViewBinder(HolderPersonalTemporaryDocument resolver) {
        // This is the same layout named in the holder's @Layout; bindViews looks up its child ids
        // here, and an id not found leaves the field null, so setdataAccordingly would then throw.
        super(resolver, R.layout.temp_personal_document_item_holder, false);
    }

    /**
     * Must run before resolveView, because setdataAccordingly writes through these four fields
     * without null checks.
     */
    public void bindViews(HolderPersonalTemporaryDocument resolver, FrameView view) {
        resolver.documentName = view.findViewById(R.id.document_name);
        resolver.documentStatus = view.findViewById(R.id.document_status);
        resolver.documentImage = view.findViewById(R.id.document_image);
        resolver.temo_doc_layout = view.findViewById(R.id.temo_doc_layout);
    }

    
    public void bindViewPosition(HolderPersonalTemporaryDocument resolver, int position) {
    }

    
    /**
     * Each listener captures the holder, so a tap calls straight into it with whatever bean and
     * context it holds at that moment.
     */
    public void bindClick(final HolderPersonalTemporaryDocument resolver, FrameView view) {
        // A tap on the root goes through the status check in gotToAnotherActivity, while the
        // upload button below opens the viewer for any status.
        view.findViewById(R.id.root).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                resolver.gotToAnotherActivity();
            }
        });
        view.findViewById(R.id.upload_new_btn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                resolver.goToUploaderActivty();
            }
        });
    }

    
    public void bindLongClick(HolderPersonalTemporaryDocument resolver, FrameView view) {
    }

    
    /**
     * Relies on bindViews having already set the view fields on this same holder.
     */
    public void resolveView(HolderPersonalTemporaryDocument resolver) {
        resolver.setdataAccordingly();
    }

    
    /**
     * None of the swipe hooks from here through bindSwipeCancelState touch the holder or the view.
     */
    public void bindSwipeIn(HolderPersonalTemporaryDocument resolver) {
    }

    
    public void bindSwipeOut(HolderPersonalTemporaryDocument resolver) {
    }

    
    public void bindSwipeInDirectional(SwipeDirection direction) {
    }

    
    public void bindSwipeOutDirectional(SwipeDirection direction) {
    }

    
    public void bindSwipingDirection(SwipeDirection direction) {
    }

    
    public void bindSwipeHead(HolderPersonalTemporaryDocument resolver) {
    }

    
    public void bindSwipeTouch(float xStart, float yStart, float xCurrent, float yCurrent) {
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
     * Clearing happens only while a resolver is still attached and isNullable() is true; otherwise
     * the holder keeps its views and data.
     */
    public void unbind() {
        HolderPersonalTemporaryDocument resolver = getResolver();
        if ((resolver != null) && isNullable()) {
            resolver.documentName = null;
            resolver.documentStatus = null;
            resolver.documentImage = null;
            resolver.temo_doc_layout = null;
            // Once the bean and context are null, any later call to the holder's methods,
            // including a tap through a listener set in bindClick, would throw.
            resolver.personalDocBean = null;
            resolver.context = null;
            resolver.DriverId = null;
            resolver.isvehicle = null;
            // The resolver is detached last, so a repeated unbind finds none and skips the
            // clearing.
            setResolver(null);
            setAnimationResolver(null);
        }
    }

    
    public void recycleView() {}
}
