package com.elririo.tvshow.itrustoor.api.entity;

// 上传IP
public class UploadIp {
}
