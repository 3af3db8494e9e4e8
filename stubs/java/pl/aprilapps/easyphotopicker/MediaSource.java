/*
 * Stand-in for the EasyImage library (pl.aprilapps.easyphotopicker), which no registry serves here: where a
 * picked file came from.
 */
package pl.aprilapps.easyphotopicker;

public enum MediaSource { CHOOSER, GALLERY, CAMERA_IMAGE }
