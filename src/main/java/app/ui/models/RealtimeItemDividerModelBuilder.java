/*
 * Declares the single chainable setter that RealtimeItemDividerModel implements, which sets the
 * model id.
 */
package app.ui.models;

public interface RealtimeItemDividerModelBuilder {

    public RealtimeItemDividerModelBuilder setText(CharSequence charSequence);
    
}
