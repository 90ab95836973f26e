package com.velrevel.model;

public class BetPojoFactory {
}
