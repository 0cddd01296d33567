/*
 * Serializable holder of one file and whether it is checked; the flag starts true.
 */
package com.rendavex.remover.comm;

import java.io.File;
import java.io.Serializable;

public class Dup implements Serializable {
  public boolean isChecked = true;
  public File file;

  public File getFile() {
    return file;
  }

  public boolean isChecked() {
    return isChecked;
  }

  public void setFile(File file) {
    this.file = file;
  }

  public void setChecked(boolean checked) {
    isChecked = checked;
  }

}
