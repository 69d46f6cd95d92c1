/*
 * Holds a task's detail record: times, location, publisher, content, media, state codes,
 * participants, progress entries and the comment section. It is a plain bean with getters and
 * setters that add no logic, except getCoverList. Serializing an instance also serializes
 * commentDetail and the elements of each list, so those types must stay Serializable.
 * TaskDetailsPresenter.loadTaskDetail passes one of these, taken from the response, to the view.
 */
package com.lorromex.aijiyuan._activity._center._details;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import process.TaskProcess;

public class TaskDetail implements Serializable {

  private String appointId;

  private String beginTime;

  /**
   * Kept as a raw int code. No shown code maps it to a meaning, and the same holds for
   * processButton, taskLevel and taskState.
   */
  private int buttonState;

  /**
   * May be null. The getter returns it as is, unlike the lists inside CommentDetail, which its own
   * getters replace with empty lists.
   */
  private CommentDetail commentDetail;

  private List<String> coverList;

  private String createTime;

  /**
   * Stored as a whole number, so any fractional part of the distance is lost.
   */
  private int distance;

  private String endTime;

  /**
   * getJoinList returns this list as is. Unlike coverList, it may come back null.
   */
  private List<VolunteerInfo> joinList;

  /**
   * Latitude and longitude keep their fractional part.
   */
  private double latitude;

  private double longitude;

  private String personId;

  private int processButton;

  private List<TaskProcess> processList;

  private String publishName;

  private String taskAddress;

  private String taskContent;

  private String taskId;

  private int taskLevel;

  private String taskName;

  private int taskState;

  private String telphone;

  private String video;

  private String videoCover;

  public String getAppointId() {
    return appointId;
  }

  public String getBeginTime() {
    return beginTime;
  }

  public int getButtonState() {
    return buttonState;
  }

  public CommentDetail getCommentDetail() {
    return commentDetail;
  }

  /**
   * Only this list getter falls back to a new empty list when the field is null. The list is not
   * stored, so adding to it does not change the field.
   */
  public List<String> getCoverList() {
    if (coverList == null) {
      return new ArrayList<>();
    }
    return coverList;
  }

  public String getCreateTime() {
    return createTime;
  }

  public int getDistance() {
    return distance;
  }

  public String getEndTime() {
    return endTime;
  }

  /**
   * Returns null when the field was never set. Check for null before handing it to an adapter.
   */
  public List<VolunteerInfo> getJoinList() {
    return joinList;
  }

  public double getLatitude() {
    return latitude;
  }

  public double getLongitude() {
    return longitude;
  }

  public String getPersonId() {
    return personId;
  }

  public int getProcessButton() {
    return processButton;
  }

  /**
   * Returns null when the field was never set, the same as getJoinList.
   */
  public List<TaskProcess> getProcessList() {
    return processList;
  }

  public String getPublishName() {
    return publishName;
  }

  public String getTaskAddress() {
    return taskAddress;
  }

  public String getTaskContent() {
    return taskContent;
  }

  public String getTaskId() {
    return taskId;
  }

  public int getTaskLevel() {
    return taskLevel;
  }

  public String getTaskName() {
    return taskName;
  }

  public int getTaskState() {
    return taskState;
  }

  public String getTelphone() {
    return telphone;
  }

  public String getVideo() {
    return video;
  }

  public String getVideoCover() {
    return videoCover;
  }

  public void setAppointId(String appointId) {
    this.appointId = appointId;
  }

  public void setBeginTime(String beginTime) {
    this.beginTime = beginTime;
  }

  public void setButtonState(int buttonState) {
    this.buttonState = buttonState;
  }

  public void setCommentDetail(CommentDetail commentDetail) {
    this.commentDetail = commentDetail;
  }

  public void setCoverList(List<String> coverList) {
    this.coverList = coverList;
  }

  public void setCreateTime(String createTime) {
    this.createTime = createTime;
  }

  public void setDistance(int distance) {
    this.distance = distance;
  }

  public void setEndTime(String endTime) {
    this.endTime = endTime;
  }

  public void setJoinList(List<VolunteerInfo> joinList) {
    this.joinList = joinList;
  }

  public void setLatitude(double latitude) {
    this.latitude = latitude;
  }

  public void setLongitude(double longitude) {
    this.longitude = longitude;
  }

  public void setPersonId(String personId) {
    this.personId = personId;
  }

  public void setProcessButton(int processButton) {
    this.processButton = processButton;
  }

  public void setProcessList(List<TaskProcess> processList) {
    this.processList = processList;
  }

  public void setPublishName(String publishName) {
    this.publishName = publishName;
  }

  public void setTaskAddress(String taskAddress) {
    this.taskAddress = taskAddress;
  }

  public void setTaskContent(String taskContent) {
    this.taskContent = taskContent;
  }

  public void setTaskId(String taskId) {
    this.taskId = taskId;
  }

  public void setTaskLevel(int taskLevel) {
    this.taskLevel = taskLevel;
  }

  public void setTaskName(String taskName) {
    this.taskName = taskName;
  }

  public void setTaskState(int taskState) {
    this.taskState = taskState;
  }

  public void setTelphone(String telphone) {
    this.telphone = telphone;
  }

  public void setVideo(String video) {
    this.video = video;
  }

  public void setVideoCover(String videoCover) {
    this.videoCover = videoCover;
  }
}
