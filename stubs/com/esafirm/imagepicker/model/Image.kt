// Stands in for esafirm imagepicker's Image: the picked picture as a local file path.
package com.esafirm.imagepicker.model

class Image(val path: String)
