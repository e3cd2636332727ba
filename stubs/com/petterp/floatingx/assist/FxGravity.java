// Stand-in for FloatingX's FxGravity (io.github.petterpx:floatingx, not served here): the two
// positions the app names.
package com.petterp.floatingx.assist;

public enum FxGravity {
    LEFT_OR_TOP,
    RIGHT_OR_TOP
}
