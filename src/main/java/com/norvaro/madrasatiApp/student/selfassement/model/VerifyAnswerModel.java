package com.norvaro.madrasatiApp.student.selfassement.model;

public class VerifyAnswerModel {
}
