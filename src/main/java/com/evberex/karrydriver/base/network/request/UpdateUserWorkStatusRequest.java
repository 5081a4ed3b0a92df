package com.evberex.karrydriver.base.network.request;

public class UpdateUserWorkStatusRequest {
    /**
     * Single public int user_work_status, which reads 0 until assigned.
     */
    public int user_work_status;
}
