/*
 * Holds one HashMap per extension name, each from a Long key to the list of files under that key,
 * with no logic beyond plain getters and setters. Every field is public and stays null until a
 * setter or a direct assignment fills it, so readers must check for null. Six fields have only a
 * getter, so they can be filled only through the field itself. HashMap, ArrayList and File are all
 * Serializable, so the whole object serializes in one piece.
 */
package com.rendavex.remover.comm;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class DupResults implements Serializable {
  /**
   * Each of these seven fields has a getter and a setter. The key type is Long, so a lookup must
   * pass a Long: an int argument boxes to Integer and finds no entry.
   */
  public HashMap<Long, ArrayList<File>> m4a;
  public HashMap<Long, ArrayList<File>> mp3;
  public HashMap<Long, ArrayList<File>> aac;
  public HashMap<Long, ArrayList<File>> wav;
  public HashMap<Long, ArrayList<File>> amr;
  public HashMap<Long, ArrayList<File>> flac;
  public HashMap<Long, ArrayList<File>> ogg;

  /**
   * nomedia and emptyshow have a getter but no setter; docx and txt have both.
   */
  public HashMap<Long, ArrayList<File>> docx;
  public HashMap<Long, ArrayList<File>> nomedia;
  public HashMap<Long, ArrayList<File>> emptyshow;
  public HashMap<Long, ArrayList<File>> txt;

  /**
   * All seven fields here have both accessors.
   */
  public HashMap<Long, ArrayList<File>> doc;
  public HashMap<Long, ArrayList<File>> vcf;
  public HashMap<Long, ArrayList<File>> pdf;
  public HashMap<Long, ArrayList<File>> html;
  public HashMap<Long, ArrayList<File>> xml;
  public HashMap<Long, ArrayList<File>> xlsx;
  public HashMap<Long, ArrayList<File>> zip;

  /**
   * dat and cache have only getters; apk has both.
   */
  public HashMap<Long, ArrayList<File>> dat;
  public HashMap<Long, ArrayList<File>> cache;
  public HashMap<Long, ArrayList<File>> apk;

  /**
   * All five fields here have both accessors.
   */
  public HashMap<Long, ArrayList<File>> jpg;
  public HashMap<Long, ArrayList<File>> jpeg;
  public HashMap<Long, ArrayList<File>> png;
  public HashMap<Long, ArrayList<File>> gif;
  public HashMap<Long, ArrayList<File>> bmp;

  public HashMap<Long, ArrayList<File>> mp4;
  /**
   * Named with a leading underscore because a Java identifier can't start with a digit; its
   * accessors are get3gp and set3gp.
   */
  public HashMap<Long, ArrayList<File>> _3gp;
  public HashMap<Long, ArrayList<File>> mkv;
  public HashMap<Long, ArrayList<File>> webm;

  /**
   * Both fields have only getters, so they are assigned through the public fields.
   */
  public HashMap<Long, ArrayList<File>> css;
  public HashMap<Long, ArrayList<File>> js;

  /**
   * Getters return the stored map itself, not a copy, so a caller that adds or removes files
   * through it changes this object; a field that was never set comes back as null.
   */
  public HashMap<Long, ArrayList<File>> getNomedia() {
    return nomedia;
  }

  public HashMap<Long, ArrayList<File>> getEmptyshow() {
    return emptyshow;
  }

  public HashMap<Long, ArrayList<File>> getTxt() {
    return txt;
  }

  /**
   * Setters keep the given reference as is, with no copy and no null check, so passing null clears
   * that entry.
   */
  public void set3gp(HashMap<Long, ArrayList<File>> _3gp) {
    this._3gp = _3gp;
  }

  public HashMap<Long, ArrayList<File>> getWav() {
    return wav;
  }

  public HashMap<Long, ArrayList<File>> getWebm() {
    return webm;
  }

  public HashMap<Long, ArrayList<File>> getXlsx() {
    return xlsx;
  }

  public HashMap<Long, ArrayList<File>> getXml() {
    return xml;
  }

  public HashMap<Long, ArrayList<File>> getZip() {
    return zip;
  }

  public HashMap<Long, ArrayList<File>> get3gp() {
    return _3gp;
  }

  public HashMap<Long, ArrayList<File>> getAac() {
    return aac;
  }

  public HashMap<Long, ArrayList<File>> getAmr() {
    return amr;
  }

  public HashMap<Long, ArrayList<File>> getApk() {
    return apk;
  }

  public HashMap<Long, ArrayList<File>> getBmp() {
    return bmp;
  }

  public HashMap<Long, ArrayList<File>> getDat() {
    return dat;
  }

  public void setDoc(HashMap<Long, ArrayList<File>> doc) {
    this.doc = doc;
  }

  public void setDocx(HashMap<Long, ArrayList<File>> docx) {
    this.docx = docx;
  }

  public void setFlac(HashMap<Long, ArrayList<File>> flac) {
    this.flac = flac;
  }

  public void setGif(HashMap<Long, ArrayList<File>> gif) {
    this.gif = gif;
  }

  public HashMap<Long, ArrayList<File>> getDocx() {
    return docx;
  }

  public HashMap<Long, ArrayList<File>> getDoc() {
    return doc;
  }

  public void setJpeg(HashMap<Long, ArrayList<File>> jpeg) {
    this.jpeg = jpeg;
  }

  public HashMap<Long, ArrayList<File>> getFlac() {
    return flac;
  }

  public void setM4a(HashMap<Long, ArrayList<File>> m4a) {
    this.m4a = m4a;
  }

  public void setMkv(HashMap<Long, ArrayList<File>> mkv) {
    this.mkv = mkv;
  }

  public void setMp3(HashMap<Long, ArrayList<File>> mp3) {
    this.mp3 = mp3;
  }

  public void setMp4(HashMap<Long, ArrayList<File>> mp4) {
    this.mp4 = mp4;
  }

  public void setOgg(HashMap<Long, ArrayList<File>> ogg) {
    this.ogg = ogg;
  }

  public HashMap<Long, ArrayList<File>> getM4a() {
    return m4a;
  }

  public HashMap<Long, ArrayList<File>> getMkv() {
    return mkv;
  }

  public HashMap<Long, ArrayList<File>> getMp3() {
    return mp3;
  }

  public void setVcf(HashMap<Long, ArrayList<File>> vcf) {
    this.vcf = vcf;
  }

  public void setWav(HashMap<Long, ArrayList<File>> wav) {
    this.wav = wav;
  }

  public HashMap<Long, ArrayList<File>> getOgg() {
    return ogg;
  }

  public HashMap<Long, ArrayList<File>> getPdf() {
    return pdf;
  }

  public HashMap<Long, ArrayList<File>> getPng() {
    return png;
  }

  public void setZip(HashMap<Long, ArrayList<File>> zip) {
    this.zip = zip;
  }

  public HashMap<Long, ArrayList<File>> getVcf() {
    return vcf;
  }

  public void setAac(HashMap<Long, ArrayList<File>> aac) {
    this.aac = aac;
  }

  public void setAmr(HashMap<Long, ArrayList<File>> amr) {
    this.amr = amr;
  }

  public void setApk(HashMap<Long, ArrayList<File>> apk) {
    this.apk = apk;
  }

  public void setBmp(HashMap<Long, ArrayList<File>> bmp) {
    this.bmp = bmp;
  }

  public HashMap<Long, ArrayList<File>> getCache() {
    return cache;
  }

  public HashMap<Long, ArrayList<File>> getCss() {
    return css;
  }

  public void setHtml(HashMap<Long, ArrayList<File>> html) {
    this.html = html;
  }

  public void setJpg(HashMap<Long, ArrayList<File>> jpg) {
    this.jpg = jpg;
  }

  public HashMap<Long, ArrayList<File>> getGif() {
    return gif;
  }

  public HashMap<Long, ArrayList<File>> getHtml() {
    return html;
  }

  public HashMap<Long, ArrayList<File>> getJpeg() {
    return jpeg;
  }

  public HashMap<Long, ArrayList<File>> getJpg() {
    return jpg;
  }

  public HashMap<Long, ArrayList<File>> getJs() {
    return js;
  }

  public void setPdf(HashMap<Long, ArrayList<File>> pdf) {
    this.pdf = pdf;
  }

  public void setPng(HashMap<Long, ArrayList<File>> png) {
    this.png = png;
  }

  public void setTxt(HashMap<Long, ArrayList<File>> txt) {
    this.txt = txt;
  }

  public void setWebm(HashMap<Long, ArrayList<File>> webm) {
    this.webm = webm;
  }

  public void setXlsx(HashMap<Long, ArrayList<File>> xlsx) {
    this.xlsx = xlsx;
  }

  public void setXml(HashMap<Long, ArrayList<File>> xml) {
    this.xml = xml;
  }

  public HashMap<Long, ArrayList<File>> getMp4() {
    return mp4;
  }
}
