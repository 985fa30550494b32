package com.bratavio.lib.network.http;

interface IQhCommunicationConstants {
}
