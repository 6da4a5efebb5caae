package group.infotech.mp.config.screen.elements.attribute;

import androidx.compose.runtime.MutableState;

public interface AttributePopup extends MutableState {

}
