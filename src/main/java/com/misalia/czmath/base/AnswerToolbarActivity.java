/*
 * Abstract, empty BaseActivity subtype; subclasses inherit its pause-time foreground check.
 */
package com.misalia.czmath.base;

public abstract class AnswerToolbarActivity extends BaseActivity {

}
