// Stand-in for AndroidAutoSize (me.jessyan.autosize) CancelAdapt: a marker an activity implements
// to opt out of screen adaptation. This stand-in adapts nothing, so the marker has no effect.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
